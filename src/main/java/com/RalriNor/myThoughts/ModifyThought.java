/*
 * Lists the stored thoughts from a ThoughtRepository cursor and acts on them. onCreate sets up
 * ads, reads preferences, opens the repository and repairs missing dates; onResume then reloads
 * preferences and the list every time and prompts for a first thought when there are none.
 * loadThoughts fills the cursor and column-index fields that toggleFavorite and the list adapter
 * depend on. The long-press menu deletes, edits, shares or shows one thought, and the options menu
 * opens other screens; results for request codes 1 to 4 come back to onActivityResult, which
 * reloads the list. The static BackgroundResources.displayMode is set here before MyThoughts is
 * started.
 */
package com.RalriNor.myThoughts;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ModifyThought extends ListActivity {
    private static final String TAG = ModifyThought.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.modifythought);

        context = this;

        AdView adView = (AdView) findViewById(R.id.adViewAdMob);
        String show_ads= getString(R.string.show_ads);

        if( !show_ads.equals("true" )) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);								
            AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		
                .addTestDevice("6A59816EE1CA5510FAAA611BC682AB76")
                .addTestDevice("C2E209284D3509FCF30DD56227DBFAA0")
                .addTestDevice("53D68157EBCA63B58B71764CDBC83C69")
                .build();							
            adView.loadAd(adRequest);							
        }

    	// Preferences must be read first, because applyBackground and updateExpandButton use the
    	// backgroundIndex and showEntireThought fields that loadPreferences sets.
    	loadPreferences();
    	applyBackground(backgroundIndex);
    	updateExpandButton();
    	
    	// Closes any repository already held before a new one is opened in its place.
    	if( database != null ) {
    		database.close();
    	}			
    	database = new ThoughtRepository(this);				
    	database.open();		
    	// Runs before the first list load, which happens in onResume after onCreate, so the date
    	// column is filled before it is shown.
    	database.fixMissingDates();
    	
        // Long-pressing a row now calls onCreateContextMenu and then onContextItemSelected.
        registerForContextMenu(getListView());
        
    	final Button buttonExpandCollapse = (Button) findViewById(R.id.buttonExpandCollapse);
    	buttonExpandCollapse.setOnClickListener(new ToggleEntireThoughtListener(this));
    }
    
    private void loadPreferences() {
    	// Defaults: background 0, sort 0, list collapsed, font face 1 through
    	// toTypefaceStyle, black text, size 1.
    	SharedPreferences myPreferences = getSharedPreferences("QuotePreferences", MODE_PRIVATE);
		// Everything comes from the "QuotePreferences" file; onResume and the background-selector
		// result call this again so that changes made on other screens take effect.
		backgroundIndex = myPreferences.getInt("QuoteBackgroundIndex", 0);
		sortBy = myPreferences.getInt("ThoughtSortBy", 0);
		showEntireThought = myPreferences.getBoolean("ShowEntireThoughtInList", false );
    	fontFace = MyThoughts.toTypefaceStyle(myPreferences.getInt("QuoteTextFontFace", 1));
    	textColor = myPreferences.getInt("QuoteTextColorIndex1", Color.BLACK);
    	fontSize = myPreferences.getInt("QuoteTextFontSize", 1); 
    }    
    
    /**
     * Shows the collapse image while entire thoughts are shown and the expand image otherwise.
     */
    final void updateExpandButton() {
    	((Button) findViewById(R.id.buttonExpandCollapse)).setBackgroundResource( (showEntireThought) ? R.drawable.collapse_button : R.drawable.expand_button );         	
    }

    private void applyBackground(int backgroundIndex) {
    	int backgroundId = 0;
        
    	// An index out of range falls back to 0; for example, a stored 7 with five ids uses
    	// backgroundIds[0]. The parameter hides the field of the same name.
    	if (backgroundIndex < 0 || backgroundIndex >= BackgroundResources.backgroundIds.length)
    		backgroundIndex = 0;
    	backgroundId = BackgroundResources.backgroundIds[backgroundIndex];
        
    	ImageView background = (ImageView) findViewById(R.id.mainLayout);
    	background.setImageResource(backgroundId);
    }    	

    // Flips the favorite flag of the thought at the given list position and updates its star
    void toggleFavorite(View view, int position) {
    	// The adapter shares this cursor, so its position is saved and put back afterwards;
    	// requery then reloads the rows so the next toggle reads the new flag.
    	int oldPosition = cursor.getPosition();

    	if( cursor.moveToPosition(position) ) {
    		long thoughtId = cursor.getLong(idColumnIndex);
    		int favorite;
    		// A stored 0 becomes 1 and any other value becomes 0.
    		if( cursor.getInt(favoriteColumnIndex) == 0 )
    			favorite = 1;
    		else
    			favorite = 0;

    		database.setFavorite(favorite, thoughtId);

    		// Only the star inside the tapped row view is swapped; the rest of the list is left as
    		// drawn.
    		ImageView favoriteImage = (ImageView) view.findViewById(R.id.searchListFavoriteImage);
    		if( favorite == 0 )
    			favoriteImage.setImageResource(R.drawable.star_button_normal_60);
    		else
    			favoriteImage.setImageResource(R.drawable.star_button_select_60);
    	} else {
    		Toast.makeText(this, "Whoa! For some reason I can't toggle the favorite", Toast.LENGTH_LONG).show();
    	}

    	cursor.moveToPosition(oldPosition);
    	cursor.requery();
    }

    /**
     * Returns false if the search gives a null cursor or if any of the four columns is missing,
     * stopping at the first failure, so some index fields may already hold new values. Every
     * caller in this class passes "" and the current sortBy. On success the cursor drives a new
     * ThoughtListAdapter that maps name to tvThought and date_created to tvDate.
     */
    boolean loadThoughts(String contentsToSearchFor) {
    	cursor = database.searchThoughts(contentsToSearchFor, sortBy);
		if( cursor == null ) {
    		return false;
		}
    	idColumnIndex = cursor.getColumnIndex("_id");
    	if( idColumnIndex == -1 )
    		return false;

    	nameColumnIndex = cursor.getColumnIndex("name");
    	if( nameColumnIndex == -1 )
    		return false;
    	
    	favoriteColumnIndex = cursor.getColumnIndex("favorite");
    	if( favoriteColumnIndex == -1 )
    		return false;

    	dateColumnIndex = cursor.getColumnIndex("date_created");
    	if( dateColumnIndex == -1 )
    		return false;

    	// An empty result still counts as success; moveToFirst is checked only when there are
    	// rows.
    	if( cursor.getCount() != 0 ) {
    		if (!cursor.moveToFirst()) {
    			Log.e(TAG, "Quote Database Error - Cannot move cursor to first quote in setCursorToQuote");
    			return false;
    		}
    	}
    	// Runs on every reload, so each new cursor is handed over to the activity's lifecycle
    	// management.
    	startManagingCursor( cursor ); // let Android deal with cursor
    	    	
    	String[] fromColumns = new String[] { "name", "date_created" };
    	int[] toViews = new int[] {R.id.tvThought, R.id.tvDate};
    	ListAdapter adapter = new ThoughtListAdapter(this, this, cursor, fromColumns, toViews);

    	setListAdapter(adapter);
    	// listAdapter keeps a reference to the adapter that was just set.
    	listAdapter = getListAdapter();    
    	return true;
    }

    @Override
    public void onCreateContextMenu (ContextMenu menu, View v, ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.menumodifythought, menu);
    	menu.setHeaderTitle("What do you want to do with this thought?");
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);

    	// The list row id is narrowed to int for initThoughts. A failure is reported, but the
    	// method goes on to read the repository's current name and favorite flag for the
    	// MyThoughts screen.
    	if( !database.initThoughts((int) id)) {
    		Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
    		Log.e(TAG, "Thought Database Error - Cannot initialize database");
    	}
    	String thought = database.getCurrentName();
    	// The favorite flag is kept in the shared static displayMode and is also sent as the
    	// ThoughtMode extra.
    	BackgroundResources.displayMode = database.isCurrentFavorite();
    	
    	Intent intent = new Intent(this, MyThoughts.class);
    	intent.putExtra("Thought", thought);
    	// Author is sent as null here, but as "" by the menu's show item.
    	intent.putExtra("Author", (String) null);
    	intent.putExtra("ThoughtMode", BackgroundResources.displayMode);

    	startActivity(intent);				
    }    
    
    public boolean onContextItemSelected(MenuItem item) {	
    	AdapterView.AdapterContextMenuInfo info;

    	// Retrieve the info for the cursor at the selected position.
    	try {
    		// If the menu info is not the adapter kind, the error is logged and false is returned,
    		// leaving the event to other handlers.
    		info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	} catch (ClassCastException e) {
    		Log.e(TAG, "Error - menu failure", e);
    		return false;
    	}

    	int itemId = item.getItemId();

    	long id = info.id;
    	// The chosen row is kept in fields because deleting happens later, when the dialog's OK
    	// button runs DeleteThoughtListener, which is given this activity.
    	selectedPosition = info.position;
    	selectedId = id;

        switch (itemId) {
    	case R.id.menu_delete: {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setMessage( getString(R.string.delete_thought) );
    		builder.setPositiveButton(getString(R.string.ok), new DeleteThoughtListener(this) );
    		// A null listener means Cancel just closes the dialog.
    		builder.setNegativeButton(getString(R.string.cancel), null);
    		builder.show();
    		break;
    	}
    	case R.id.menu_modify: {
            // loadThoughts(0, id, sortBy) points the repository at the chosen row, whose text is
            // then passed to EditThought under the lowercase keys it reads.
            if( !database.loadThoughts(0, id, sortBy)) {
                Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
                Log.e(TAG, "Thought Database Error - Cannot initialize database");					
            }				
            String thought = database.getCurrentName();
			
            Intent intent = new Intent(this, EditThought.class);
            intent.putExtra("thoughtId", id);
            intent.putExtra("thought", thought);
            // Request code 3 makes onActivityResult reload the list when the edit ends with
            // RESULT_OK.
            startActivityForResult(intent, 3);			
            break;
    	}
    	case R.id.menu_share: {
    		Intent sharingIntent = new Intent(this, ShareDataSocial.class);
    		sharingIntent.putExtra("facebookAppId", getString(R.string.facebook_app_id) );
    		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));

    		if( !database.loadThoughts(0, id, sortBy)) {
    			Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
    			Log.e(TAG, "Thought Database Error - Cannot initialize database");
    		}
    		// The shared text is the thought followed by a newline.
    		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, database.getCurrentName() + "\n");

    		String app_store = getString(R.string.app_store);
    		// The link sent to the share screen depends on the app_store string, compared without
    		// regard to case.
    		if(app_store.equalsIgnoreCase("Amazon")) {
    			sharingIntent.putExtra("facebookURL", getString(R.string.url_amazon));            			
    		} else {
    			sharingIntent.putExtra("facebookURL", getString(R.string.url_android));							
    		}
    		startActivity(sharingIntent);
    		break;
    	}
    	case R.id.menu_show: { // show the thought
    		// This lookup uses sort order 0, not the current sortBy.
    		if( !database.loadThoughts(0, selectedId, 0)) {
    			Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
    			Log.e(TAG, "Thought Database Error - Cannot initialize database");
    		}
    		// A row that is not a favorite can only be shown among all thoughts.
    		if( database.isCurrentFavorite() == 0 )
    			BackgroundResources.displayMode = 0;
    		String thought = database.getCurrentName();

    		Intent intent = new Intent(this, MyThoughts.class);
            intent.putExtra("Thought", thought);
    		intent.putExtra("Author", "");
            intent.putExtra("ThoughtMode", BackgroundResources.displayMode);
            startActivity(intent);		
    		break;	
    	}
    	}


    	// Returns true for every item id, including ids that match no case.
    	return true;		
    }
        
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	MenuItem item = menu.findItem(R.id.menu_sort_by);

    	// sortBy 0 shows the date icon and any other value the thought icon, the same mapping the
    	// sort item uses when tapped.
    	if( sortBy == 0 )
    		item.setIcon(R.drawable.date);				
    	else
    		item.setIcon(R.drawable.thought);								

    	return super.onPrepareOptionsMenu(menu);
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.optionmodifythought, menu);
    	return true;
    }	

    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    		case R.id.menu_viewquotes: // View only the quotes
    			// Both view items set the static displayMode (0 or 1) and then start MyThoughts
    			// without extras.
    			BackgroundResources.displayMode=0;
    	        startActivity(new Intent(this, MyThoughts.class));
    			return true;

    		case R.id.menu_viewfavorites: // View only the favorites
    			BackgroundResources.displayMode=1;
    	        startActivity(new Intent(this, MyThoughts.class));
    			return true;

    		case R.id.menu_search: // Search for thoughts matching a phrase
    			Intent intentSearch = new Intent(context, Search.class);
    			// Request codes used here: 1 background, 2 new thought, 3 edit, 4 search;
    			// onActivityResult acts on each only when the result is RESULT_OK.
    			startActivityForResult(intentSearch, 4);				            	
    			return true;    				
    			
    		case R.id.menu_new: // New Thought
    	        intentSearch = new Intent(context, CreateThought.class);
    	        startActivityForResult(intentSearch, 2);				            	
    			return true;    				

    		case R.id.menu_data: // Backup or restore data
    			Intent intent = new Intent(this, BackupRestore.class);
    	        startActivity(intent);
    	        return true;

    		case R.id.menu_changebackground:
    	        intent = new Intent(this, BackgroundSelector.class);
    	        startActivityForResult(intent, 1); 
    			return true;    				

    		case R.id.menu_moreappsbydeveloper:
    	        Intent appsIntent = new Intent(this, MoreAppsByDeveloperActivity.class);
    	        appsIntent.putExtra("Application Store", getString(R.string.app_store));
    	        startActivity(appsIntent);
    			return true;    				

    		case R.id.menu_rateme: {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                String app_store = getString(R.string.app_store);
                if(app_store.equalsIgnoreCase("Amazon")) {
                    marketIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName()));
                } else {
                    marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));									
       			}
                startActivity(marketIntent); 
                return true;
    		}
    		case R.id.menu_feedback: // Start the feedback activity
    	        startActivity(new Intent(this, FeedbackActivity.class));
    			return true;    				

    		case R.id.menu_exit:
    			finish();
    			return true;    				

    		case R.id.menu_sort_by:
    			// Toggles between 0 and 1 (0 becomes 1, 1 becomes 0) and saves the value under the
    			// key loadPreferences reads.
    			sortBy = (sortBy + 1) % 2;

    	        SharedPreferences myPreferences = getSharedPreferences("QuotePreferences", MODE_PRIVATE);			        
    	        SharedPreferences.Editor myEditor = myPreferences.edit();
    	        myEditor.putInt("ThoughtSortBy", sortBy);
    	        // commit writes synchronously, so the stored value is in place before the list is
    	        // reloaded.
    	        myEditor.commit();
    	        
    			if( sortBy == 0 )
    				item.setIcon(R.drawable.date);				
    			else
    				item.setIcon(R.drawable.thought);


    			// The list is rebuilt so that the new order is shown at once.
    			if( !loadThoughts("")) {
    				Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    			}
    			return true;    				
    	}
    	return super.onOptionsItemSelected(item);		
    }    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	if( requestCode == 1 && resultCode == RESULT_OK ) {			
    		// The old value is kept so the options menu is rebuilt only when the background screen
    		// changed the sort order, keeping the sort icon in step.
    		int oldSortBy = sortBy;
    		loadPreferences();
    		applyBackground(backgroundIndex);

    		if( !loadThoughts("")) {
    			Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    		}
    		if( oldSortBy != sortBy ) {
    			invalidateOptionsMenu();
    		}
    	} else if( requestCode == 2 && resultCode == RESULT_OK ) {			
    		// stuff was added - need to reload thoughts
    		int categoryId = intent.getIntExtra("categoryId", 1);
    		// Both values default to 1 if the extra is absent; thoughtId is read but not used
    		// further here.
    		int thoughtId = intent.getIntExtra("thoughtId", 1);

    		// set category as current
    		SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(this);    		       			
    		// The category is written to the default shared preferences, which is a different
    		// store from "QuotePreferences".
    		SharedPreferences.Editor myEditor = myPreferences.edit();			
    		myEditor.putInt("categoryId", categoryId);
    		myEditor.commit();  
    		
    		if( !loadThoughts("")) {
    			Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    		}    			
    	} else if( requestCode == 3 && resultCode == RESULT_OK ) {			
    		// stuff was modified - need to reload thoughts
    		if( !loadThoughts("")) {
    			Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    		}			
    	} else if( requestCode == 4 && resultCode == RESULT_OK ) {			
    		if( !loadThoughts("")) {
    			Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    		}				
    	}			
    }    

    @Override
    public void onResume () {
    	super.onResume();
    	loadPreferences();
    	applyBackground(backgroundIndex);
    	
		// Rebuilding the menu makes onPrepareOptionsMenu set the sort icon again from the sortBy
		// just reloaded.
		invalidateOptionsMenu();

		// The list is reloaded on every resume, so changes made on other screens appear when the
		// user returns.
		if( !loadThoughts("")) {
    		Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    	}
    	
    	// With no stored thoughts a prompt is shown, and its OK button runs
    	// ModifyCreateThoughtListener with this activity.
    	if( database.getThoughtCount() == 0 ) {
    		AlertDialog dialog = new AlertDialog.Builder(this).create();
    		dialog.setTitle( getString(R.string.app_name) );
    		dialog.setMessage("You haven't entered any thoughts.  Please enter one or more now");
    		dialog.setButton(getString(R.string.ok), new ModifyCreateThoughtListener(this));
    		dialog.show();
    	}
    }		

    /**
     * The repository opened in onCreate is closed here, if there is one.
     */
    protected void onDestroy() {
    	super.onDestroy();
    	if( database != null ) {
    		database.close();
    	}
    }
    
	ListAdapter listAdapter;    
	/**
	 * Current cursor from loadThoughts, which replaces it on each reload; toggleFavorite moves it
	 * and puts it back.
	 */
	Cursor cursor;
    int textColor;
    int fontSize;
    /**
     * Holds the result of MyThoughts.toTypefaceStyle, not the raw stored number.
     */
    int fontFace;	
	Context context;
	
	ThoughtRepository database = null;
	long selectedId = 0;
	int selectedPosition;

	int backgroundIndex;	
	/**
	 * Sort order, 0 or 1; it is saved under "ThoughtSortBy" whenever the sort item is tapped.
	 */
	private int sortBy = 0; 
	ThoughtViewHolder holder;
	
	/**
	 * Column positions that are valid only after loadThoughts has returned true.
	 */
	int idColumnIndex;
	int nameColumnIndex;
	int favoriteColumnIndex;
	int dateColumnIndex;
	/**
	 * Loaded from "ShowEntireThoughtInList"; it decides which image updateExpandButton shows.
	 */
	boolean showEntireThought = false; // show the entire thought in the list
}
