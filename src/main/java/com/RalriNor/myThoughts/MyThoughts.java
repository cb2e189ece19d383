/*
 * Shows one saved thought at a time from a ThoughtRepository that is opened in onCreate and closed
 * in onDestroy. The date, favorite flag, background, text color, size and typeface come from the
 * "QuotePreferences" store. Display mode lives in the static BackgroundResources.displayMode,
 * where 1 limits the repository to favorites and 0 shows all. Every reload passes that mode,
 * sortMode and an id to the repository's loadThoughts. The pending fields carry a thought name
 * from a widget intent or from before a reload, so the repository can move back to it afterwards.
 * Screens started with request codes 1, 2 and 3 report back through onActivityResult, which
 * reloads and redraws.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;
import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyThoughts extends Activity {
	
	/**
	 * Found once in onCreate; applyPreferences and showThought use these fields, so they must be
	 * set before either runs.
	 */
	private TextView thoughtView;
	private TextView authorView;
	private TextView dateView;
	private ImageView favoriteIcon;
	/**
	 * Set to this in onCreate; the menu handlers build their intents with it.
	 */
	Context context;
	Animation slideInAnimation;
	Animation slideOutAnimation;
	
	// Typeface style derived from the font face preference
	int fontStyle = 0;
	//Sort by <item>Date</item>, <item>Quote Text</item> 
	int sortMode = 0;
	
	/**
	 * Created and opened in onCreate, closed in onDestroy; its current position is what every
	 * show, edit, share and delete acts on.
	 */
	ThoughtRepository database = null;
	
	// values of the thought passed in from the widget
	String pendingThought = null; 
	String pendingAuthor = null; 
	/**
	 * Mode sent along with pendingThought, 1 asking for favorites; readIntentExtras gives 0 when
	 * the extra is missing.
	 */
	int pendingMode = 0;

	static final String TAG = MyThoughts.class.getSimpleName();

	/**
	 * Replaced by the category returned from the create screen and saved under "categoryId" in the
	 * default preferences.
	 */
	private int categoryId = 1;
	
	/**
	 * Set from the repository's current id before a context action, and from the id returned by
	 * the edit screen.
	 */
	long thoughtId;
	
	
	/**
	 * Maps the stored font-face preference to a Typeface style: 1 is italic, 2 bold, 3 bold
	 * italic. 0 and any other value give Typeface.NORMAL.
	 */
	public static int toTypefaceStyle(int i) {
		switch (i) {
		case 1:
			return Typeface.ITALIC;
		case 2:
			return Typeface.BOLD;
		case 3:
			return Typeface.BOLD_ITALIC;
		default:
			return Typeface.NORMAL;
		}
	} 

	/**
	 * Reads the current name and date and shows them, the thought sliding in and the date sliding
	 * out. A null or empty name returns before any view changes, so the favorite flag and old text
	 * stay as they were. The author view is not set here.
	 */
	final void showThought(Animation slideIn, Animation slideOut) {
		
		String thought = database.getCurrentName();
		String date = database.getCurrentDate();		
	
		if (thought == null || thought.length() == 0) {
			return; 
		}
		
		updateFavoriteIndicator(); 
		
		dateView.setText(date);
		dateView.startAnimation(slideOut);
		
		thoughtView.setText(thought);
		thoughtView.startAnimation(slideIn);
	}
	
	
	/**
	 * Chooses the display mode, reloads the repository and moves to pendingThought if one is set.
	 * With fromStart the launching intent's extras are read first. Callers passing false set
	 * pendingThought themselves so the same thought stays in view after the reload, in the same
	 * mode. The pending fields are always cleared at the end, so they apply to one load only.
	 */
	private void loadThoughts(boolean fromStart) {
		// Extras are read only on the first load; later reloads keep whatever pendingThought their
		// caller set.
		if (fromStart) 
			readIntentExtras(); 
		
		// A widget launch that names a thought also carries its mode, so the app opens in that
		// same mode.
		if (fromStart && (pendingThought != null) && (pendingThought.length() > 0)) { 
			BackgroundResources.displayMode = pendingMode; 
			
			// Favorite mode with no favorites would load an empty set, so it falls back to showing
			// all thoughts.
			if ((pendingMode == 1) && (database.getFavoriteCount() == 0)){
				pendingMode = 0; 
				BackgroundResources.displayMode = 0; 
				Toast.makeText(this, "Favorite mode set, but there are no favorites. Switching back to normal view", Toast.LENGTH_LONG).show(); 
			}
		}
		
		// Also catches a favorite mode kept in the static field from before, even when no thought
		// name was passed in.
		if (BackgroundResources.displayMode == 1 && database.getFavoriteCount() == 0) {
				pendingMode = 0; 
				BackgroundResources.displayMode = 0; 
				Toast.makeText(this, "Favorite mode set, but there are no favorites. Switching back to normal view", Toast.LENGTH_LONG).show(); 
		}
		
		if (!database.loadThoughts(BackgroundResources.displayMode, -1, sortMode)) {
			Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			Log.e(TAG, "Thought Database Error - Cannot initialize database");
			finish();
		}
		
		// Moving to the named thought keeps the same quote on screen after a reload; if it is not
		// found, the position stays where loadThoughts left it and only an error is shown.
		if ((pendingThought != null) && (pendingThought.length() > 0)) {
			if (!database.moveToThoughtNamed(pendingThought)) {
				Toast.makeText(this,
								"Thought Database Error - Cannot set cursor to quote passed in widget", Toast.LENGTH_LONG).show();
				Log.e(TAG, "Thought Database Error - Cannot set cursor to quote passed in widget");
			}
		}

		pendingThought = null;
		pendingAuthor = null;
		pendingMode = 0;		
	}

/**
 * confirm deletion of the displayed quote
 */
	private void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_thought));
		// OK hands this activity to ConfirmDeleteListener; the negative button has a null
		// listener, so it only closes the dialog.
		builder.setPositiveButton(getString(R.string.ok), new ConfirmDeleteListener(this));
		builder.setNegativeButton(getString(R.string.cancel), null);
		builder.show();
	}

	/**
	 * Applies one ARGB color to thought, author and date text. Callers pass the stored preference,
	 * which defaults to opaque black.
	 */
	private void applyTextColor(int argb) {
		// The thought and author views are looked up again by id here rather than taken from the
		// cached fields.
		TextView ourTextView = (TextView) findViewById(R.id.tvThought);
		TextView ourTextAuthor = (TextView) findViewById(R.id.tvAuthor);

		ourTextView.setTextColor(argb);
		ourTextAuthor.setTextColor(argb);
		dateView.setTextColor(argb);
	}

	/**
	 * Copies the "Thought", "Author" and "ThoughtMode" extras into the pending fields. With no
	 * extras nothing changes; a missing string reads as null and a missing mode as 0.
	 */
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		
		if (bundle != null) {
			pendingThought = bundle.getString("Thought");
			pendingAuthor = bundle.getString("Author");
			pendingMode = bundle.getInt("ThoughtMode");
		}
	}


	/**
	 * Sets thought, author and date sizes in scaled pixels for index 0, 1 or 2. The default label
	 * sits before case 1, so any other index gets the middle sizes: for example 5 gives 32, 26 and
	 * 10.
	 */
	private void applyTextSize(int value) {
		TextView ourTextView = (TextView) findViewById(R.id.tvThought);
		TextView ourTextAuthor = (TextView) findViewById(R.id.tvAuthor);

		switch (value) {
		case 0:
			ourTextView.setTextSize(26);
			ourTextAuthor.setTextSize(20);
			dateView.setTextSize(8);
			break;
		default:
		case 1:
			ourTextView.setTextSize(32);
			ourTextAuthor.setTextSize(26);
			dateView.setTextSize(10);
			break;
		case 2:
			ourTextView.setTextSize(56);
			ourTextAuthor.setTextSize(50);
			dateView.setTextSize(22);
			break;
		}
	}

	/**
	 * Applies background, color, size and typeface, and reads sortMode. It must run after onCreate
	 * caches the views and before loadThoughts, which sorts by sortMode.
	 */
	private void applyPreferences() {		
		SharedPreferences prefs = getSharedPreferences("QuotePreferences", MODE_PRIVATE);
		
		int backgroundIndex = prefs.getInt("QuoteBackgroundIndex", 0);		
		Resources	res = getResources(); 
		
		// An index such as -1 or one equal to the array length falls back to 0 instead of throwing
		// ArrayIndexOutOfBoundsException.
		if (backgroundIndex < 0 || backgroundIndex >= BackgroundResources.backgroundIds.length) {
			backgroundIndex = 0; 
		}
		
		Drawable backdrop = res.getDrawable(BackgroundResources.backgroundIds[backgroundIndex]); 		
		findViewById(R.id.mainLayout).setBackgroundDrawable(backdrop);	
		
		int color = prefs.getInt("QuoteTextColorIndex1", Color.BLACK);
		applyTextColor(color);

		int quoteTextSize = prefs.getInt("QuoteTextFontSize", 1);
		applyTextSize(quoteTextSize);

		// With nothing stored, the default 1 maps to italic; the same style goes to all three text
		// views.
		this.fontStyle = toTypefaceStyle(prefs.getInt("QuoteTextFontFace", 1));
		thoughtView.setTypeface(null, fontStyle);
		authorView.setTypeface(null, fontStyle);
		
		dateView.setTypeface(null, fontStyle);
		
		// Read last, so the reload that follows uses the stored order; 0 is shown with the date
		// icon and 1 with the thought icon.
		sortMode = prefs.getInt("ThoughtSortBy", 0);				
	}


	/**
	 * Shows the star only when the repository reports 1 for the current thought; INVISIBLE keeps
	 * its space in the layout, so the text does not shift.
	 */
	final void updateFavoriteIndicator() {
		if (database.isCurrentFavorite() == 1)		// show the favorites flag
			favoriteIcon.setVisibility(View.VISIBLE);
		else
			favoriteIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 comes from the background selector: preferences are applied again, the options
		// menu is rebuilt, and the same thought is reloaded. Other codes and non-OK results do
		// nothing.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			applyPreferences();
			invalidateOptionsMenu();
			
			// Taken before the reload so loadThoughts(false) can move back to it.
			pendingThought = database.getCurrentName();			
			loadThoughts(false);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// Code 2 comes from the create screen. The category goes to the default preferences,
			// not "QuotePreferences", and the returned id, default 1, is passed to the reload;
			// this local int leaves the thoughtId field unchanged.
			categoryId = data.getIntExtra("categoryId", 1);
			int thoughtId = data.getIntExtra("thoughtId", 1);
			
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("categoryId", categoryId);
			editor.commit();			
			
			if (!database.loadThoughts(BackgroundResources.displayMode, thoughtId, sortMode))
				Toast.makeText(this, "Thoughts Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			else
				showThought(slideInAnimation, slideOutAnimation);				
		}else if (requestCode == 3 && resultCode == RESULT_OK) {
			// Code 3 comes from the edit screen; the returned id is kept in the field and passed
			// to the reload, as for code 2.
			thoughtId = data.getLongExtra("thoughtId", 1);
		
			if (!database.loadThoughts(BackgroundResources.displayMode, thoughtId, sortMode))
				Toast.makeText(this, "Thoughts Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
			else
				showThought(slideInAnimation, slideOutAnimation);				
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Handles the long-press menu on the thought text and returns true for every item, known
		// or not.
		int id = item.getItemId();
		// Stored before the switch so the edit case sends the id of the thought that was on
		// screen.
		thoughtId = database.getCurrentId();
	
		switch (id) {
		case R.id.menu_delete:
			confirmDelete();
			break;
		case R.id.menu_modify:
			String thought = database.getCurrentName();
			Intent intent = new Intent(this, EditThought.class);
			intent.putExtra("thoughtId",thoughtId); 
			intent.putExtra("thought", thought);
			startActivityForResult(intent, 3);		
			break;
		case R.id.menu_share:
			Intent intentShare = new Intent(this, ShareDataSocial.class);
			intentShare.putExtra("facebookAppId", getString(R.string.facebook_app_id));
			intentShare.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			intentShare.putExtra(Intent.EXTRA_TEXT, database.getCurrentName() + "\n" );
			// The share link depends on the app_store string: a case-insensitive match with one
			// store name picks url_amazon, any other value url_android.
			if (getString(R.string.app_store).equalsIgnoreCase("Amazon")) {
				intentShare.putExtra("facebookURL", getString(R.string.url_amazon));
			} else {
				intentShare.putExtra("facebookURL", getString(R.string.url_android));				
			}						
			startActivity(intentShare);
			break;
		case R.id.menu_showall:
			// Finishes after opening the list screen, so going back does not return here.
			Intent newIntent = new Intent(context, ModifyThought.class);
			startActivity(newIntent);
			finish();
			break;
		default:
			break;				
		}	
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.main);

		context = this;
		AdView adView = (AdView) this.findViewById(R.id.adViewAdMob);
		// Ads load only when the show_ads string is exactly "true"; otherwise the view is GONE and
		// takes no space.
		if (getString(R.string.show_ads).equals("true")) {				
			adView.setVisibility(View.VISIBLE);						
			// Requests from the emulator and the listed devices are sent as test requests.
			AdRequest adRequest = new AdRequest.Builder()
		        	      	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        	        .addTestDevice("6A59816EE1CA5510FAAA611BC682AB76")
		        	        .addTestDevice("C2E209284D3509FCF30DD56227DBFAA0")
		        	        .addTestDevice("53D68157EBCA63B58B71764CDBC83C69")
		        	        .build();
	    	adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}	
		
		// showThought uses the slide-in animation on the thought text and slide-out on the date.
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.translateleft);

		slideInAnimation.reset();
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.translateright);
		slideOutAnimation.reset();

		thoughtView = (TextView) findViewById(R.id.tvThought);
		authorView = (TextView) findViewById(R.id.tvAuthor);
		dateView = (TextView) findViewById(R.id.tvDate);
		
		favoriteIcon = (ImageView) findViewById(R.id.favoriteIndicator);

		// The repository must be open before loadThoughts and the count queries below.
		database = new ThoughtRepository(this);
		database.open();

		// Runs before loading because loadThoughts sorts by the sortMode read here.
		applyPreferences();

		loadThoughts(true);

		// After a restart, the saved name takes the place of the one chosen by loadThoughts; if it
		// cannot be found, the activity finishes.
		if (savedInstanceState != null) {
			String savedThought = savedInstanceState.getString("Thought");
			savedInstanceState.getString("Author");
			if ((savedThought != null) && (savedThought.length() > 0)) {
				if (!database.moveToThoughtNamed(savedThought)) {
					Toast.makeText(this, "Thought Database Error - Cannot set cursor to quote passed in widget",
									Toast.LENGTH_LONG).show();
					Log.e(TAG, "Thought Database Error - Cannot set cursor to quote passed in widget");
					finish();
				}
			}
		}
		
		// With no thoughts at all, the user is asked to create one instead of seeing an empty
		// screen; OK goes to NewThoughtDialogListener.
		if (database.getThoughtCount() == 0) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setTitle(getString(R.string.app_name));
			dialog.setMessage("You don't have any saved thoughts.  Create one now");
			dialog.setButton(getString(R.string.ok), new NewThoughtDialogListener(this));
			dialog.show();
		}else {		
			showThought(slideInAnimation, slideOutAnimation); // this shows the current quote 
		}

		Button buttonPrevious = (Button) findViewById(R.id.buttonPrevious);
		buttonPrevious.setOnClickListener(new PreviousQuoteListener(this));

		
		Button buttonNext = (Button) findViewById(R.id.buttonNext);
		buttonNext.setOnClickListener(new NextQuoteListener(this));
				
		Button buttonShare = (Button) findViewById(R.id.buttonShare);
		buttonShare.setOnClickListener(new ShareThoughtListener(this));
		
		Button buttonFavorite = (Button) findViewById(R.id.buttonFavorite);
		buttonFavorite.setOnClickListener(new FavoritesToggleListener(this));

		// The thought text is registered for the context menu and also gets a click listener, so
		// onContextItemSelected acts on whatever thought it shows.
		TextView mylabel = (TextView) findViewById(R.id.tvThought);
		registerForContextMenu(mylabel);

		mylabel.setOnClickListener(new ContextMenuClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		// Inflated for the thought text registered in onCreate; choices are handled in
		// onContextItemSelected.
		inflater.inflate(R.menu.menumythought, menu);
		menu.setHeaderTitle("What do you want to do with this thought?");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionmenuquotes, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// database is null only if onCreate never reached the line that creates it.
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Handles a new intent while the activity exists, replacing the old one so later getIntent
	 * calls see it. Unlike loadThoughts, it shows no toast when favorite mode falls back, finishes
	 * if the thought is not found, and redraws at the end. An intent without a thought name
	 * changes nothing.
	 */
	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		
		setIntent(intent);
		readIntentExtras();
	
		if ((pendingThought != null) && (pendingThought.length() > 0)) { 
			BackgroundResources.displayMode = pendingMode; 
			
			if ((pendingMode == 1) && (database.getFavoriteCount() == 0)) {
				pendingMode = 0; 
				BackgroundResources.displayMode = 0; 
			}
			
			if (!database.loadThoughts(BackgroundResources.displayMode, -1, sortMode)) {
				Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				Log.e(TAG, "Thought Database Error - Cannot initialize database");
				finish();
			}
			
			if (!database.moveToThoughtNamed(pendingThought)) {
				Toast.makeText(this,"Thought Database Error - Cannot set cursor to quote passed in widget", Toast.LENGTH_LONG).show();
				Log.e(TAG, "Thought Database Error - Cannot set cursor to quote passed in widget");
				finish();
			}
			
			pendingThought = null;
			pendingAuthor = null;
			pendingMode = 0;	
			
			showThought(slideInAnimation, slideOutAnimation);
		}	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true; unknown ids go to the base class.
		int itemId = item.getItemId();
		boolean returnValue = true;

		switch (itemId) {
		case R.id.menu_showall:
			Intent newIntent = new Intent(context, ModifyThought.class);
			startActivity(newIntent);
			finish();
			break;
		case R.id.menu_new:
			startActivityForResult(new Intent(context, CreateThought.class),2);										
			break;
		case R.id.menu_edit:
			Intent intent = new Intent(context, EditThought.class);
			intent.putExtra("thought", database.getCurrentName()); 
			intent.putExtra("thoughtId",database.getCurrentId()); 
			startActivityForResult(intent, 3);	
			break;			
		case R.id.menu_search:
			Intent searchIntent = new Intent(context, Search.class);			
			startActivityForResult(searchIntent,4);
			// This activity finishes after starting search, so the search screen takes its place.
			finish();
			break;
		case R.id.menu_changebackground:
			startActivityForResult(new Intent(this, BackgroundSelector.class), 1);
			break;
		case R.id.menu_data:
			startActivity(new Intent(this, BackupRestore.class));
			break;
		case R.id.menu_feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.menu_rateme:
			Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW);
			if (getString(R.string.app_store).equalsIgnoreCase("Amazon")) {
				gotoMarketIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + getPackageName()));
			} else {
				gotoMarketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));				
			}			
			startActivity(gotoMarketIntent);
			break;
		case R.id.menu_moreappsbydeveloper:
			Intent moreAppsIntent = new Intent(this,MoreAppsByDeveloperActivity.class);
			moreAppsIntent.putExtra("Application Store", getString(R.string.app_store));
			startActivity(moreAppsIntent);			
			break;
		case R.id.menu_viewquotes:
			// Switches to all thoughts only when not already there; the reload passes -1 instead
			// of keeping the current thought.
			if (BackgroundResources.displayMode != 0) {
				BackgroundResources.displayMode = 0;

				if (!database.loadThoughts(BackgroundResources.displayMode, -1, sortMode)) {
					Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
				}
				 showThought(slideInAnimation, slideOutAnimation);
			}
			break;
		case R.id.menu_viewfavorites:
			if (BackgroundResources.displayMode != 1) {
				// Refuses favorite mode when there are none and leaves the mode as it was, so the
				// view never switches to an empty set.
				if (database.getFavoriteCount() == 0) {
					Toast.makeText(this, "There are no favorites to show.  Use 'star' button to add a favorite.",
									Toast.LENGTH_LONG).show();
				} else {
					BackgroundResources.displayMode = 1;

					if (!database.loadThoughts(BackgroundResources.displayMode, -1, sortMode)) {
						Toast.makeText(this,
										"Thought Database Error - Cannot initialize database",
										Toast.LENGTH_LONG).show();
					} else {
						showThought(slideInAnimation, slideOutAnimation);
					}
				}
			}
			break;
		case R.id.menu_delete:
			confirmDelete();
			break;
		case R.id.menu_exit:
			finish();
			break;
		case R.id.menu_sort_by:
			// Kept so the same thought stays on screen after reordering.
			pendingThought = database.getCurrentName();
			
			// Toggles between the two orders: 0 becomes 1 and 1 becomes 0.
			sortMode = (sortMode + 1) % 2;

			SharedPreferences prefs = getSharedPreferences("QuotePreferences", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();

			editor.putInt("ThoughtSortBy", sortMode);
			// Saved so applyPreferences restores the order on the next start.
			editor.commit();
			
			if (sortMode == 0){
				item.setIcon(R.drawable.date); 
			} else {
				item.setIcon(R.drawable.thought); 
			}
			
			loadThoughts(false);			
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		return returnValue;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Runs before the menu shows, including after invalidateOptionsMenu in onActivityResult,
		// so the sort icon matches sortMode.
		MenuItem sortItem = menu.findItem(R.id.menu_sort_by);

		if (sortMode == 0){
			sortItem.setIcon(R.drawable.date); 
		} else {
			sortItem.setIcon(R.drawable.thought); 
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences prefs = getSharedPreferences("QuotePreferences", MODE_PRIVATE);

		// Only color and size are applied again each time the activity comes back; background and
		// typeface change only in applyPreferences.
		applyTextColor(prefs.getInt("QuoteTextColorIndex1", Color.BLACK));
		applyTextSize(prefs.getInt("QuoteTextFontSize", 1));
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Only the name is saved; onCreate uses it to move back to that thought.
		savedInstanceState.putString("Thought", database.getCurrentName());
	}
}
