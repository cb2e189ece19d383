/*
 * Keeps one ThoughtRepository open from onCreate to onDestroy and lists search results through a
 * managed cursor, which populateList swaps for each new filter. Display settings are read once
 * from QuotePreferences. A tap opens MyThoughts at the chosen thought. The context menu offers
 * Delete, which asks for confirmation first. toggleFavorite flips a row's star in place.
 */
package com.RalriNor.myThoughts;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

/**
 * Lists the thoughts whose text contains the filter typed in the search box. It opens the
 * repository in onCreate and closes it in onDestroy.
 */
public class Search extends ListActivity {
    private static final String TAG = Search.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.search);

    	context = this;

    	// Same preferences and defaults as ModifyThought.loadPreferences.
    	SharedPreferences myPreferences = getSharedPreferences("QuotePreferences", MODE_PRIVATE);
    	// Settings are read only here, so changes made elsewhere appear when Search is next
    	// created.
    	sortBy = myPreferences.getInt("ThoughtSortBy", 0);
    	showEntireThought = myPreferences.getBoolean("ShowEntireThoughtInList", false );
    	// The stored face goes through MyThoughts.toTypefaceStyle, as the widget does for its own
    	// font style.
    	fontFace = MyThoughts.toTypefaceStyle(myPreferences.getInt("QuoteTextFontFace", 1));
    	thoughtColor = myPreferences.getInt("QuoteTextColorIndex1", Color.BLACK);
    	fontSize = myPreferences.getInt("QuoteTextFontSize", 1);

    	thoughtDatabase = new ThoughtRepository(this);
    	thoughtDatabase.open();

    	EditText searchText = (EditText) findViewById(R.id.searchEditText);
    	searchText.addTextChangedListener(new SearchTextWatcher(this));
    	searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

    	((Button) findViewById(R.id.searchButton)).setOnClickListener(new SearchEditClickListener(this));
    	((Button) findViewById(R.id.buttonExpandCollapse)).setOnClickListener(new ShowEntireThoughtSearchListener(this));
    	// This runs once so the icon matches the loaded showEntireThought before any click.
    	updateExpandCollapseButton();

    	getListView().setOnItemLongClickListener(new ItemLongClickListener(this));
    	registerForContextMenu(getListView());

    	// The empty filter lists every thought at start.
    	if( !populateList("")) {
    		Toast.makeText(this, "Whoa! For some reason I can't get the list of thoughts!  Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.", Toast.LENGTH_LONG).show();
    	}
    }

    /**
     * Lists the thoughts containing filter; an empty filter lists them all. Returns false when
     * the query gives no cursor.
     */
    boolean populateList(String filter) {
    	Cursor found = thoughtDatabase.searchThoughts(filter, sortBy);
    	// On a null cursor the old cursor and adapter stay in place, so the list keeps its last
    	// results.
    	if( found == null ) {
    		return false;
    	}
    	Cursor replaced = cursor;
    	cursor = found;
    	// The indexes come from each new cursor; getColumnIndex gives -1 for a column the cursor
    	// lacks.
    	nameColumn = cursor.getColumnIndex("name");
    	dateColumn = cursor.getColumnIndex("date_created");
    	favoriteColumn = cursor.getColumnIndex("favorite");
    	// startManagingCursor lets the activity deactivate and requery the cursor along with its
    	// lifecycle.
    	startManagingCursor( cursor );

    	String[] fromColumns = new String[] { "name", "date_created" };
    	int[] toViews = new int[] {R.id.SearchThought, R.id.SearchDate};
    	// The new adapter is in place before the old cursor closes, so the list never reads a
    	// closed cursor.
    	setListAdapter(new ThoughtCursorAdapter(this, this, cursor, fromColumns, toViews));
    	// Each keystroke lists anew, so the cursor the list no longer shows is closed.
    	if( replaced != null ) {
    		stopManagingCursor( replaced );
    		replaced.close();
    	}
    	return true;
    }

    /**
     * Shows the collapse icon while whole thoughts are listed, and the expand icon otherwise.
     */
    final void updateExpandCollapseButton() {
    	((Button) findViewById(R.id.buttonExpandCollapse)).setBackgroundResource( (showEntireThought) ? R.drawable.collapse_button : R.drawable.expand_button );
    }

    // Flips the favorite flag of the thought at the given list position
    void toggleFavorite(View view, int position) {
    	// Saved so the cursor returns to where it was after the lookup.
    	int oldPosition = cursor.getPosition();

    	if( cursor.moveToPosition(position) ) {
    		// _id is looked up by name here, unlike the columns cached in populateList.
    		long thoughtId = cursor.getLong(cursor.getColumnIndex("_id"));
    		// 0 becomes 1, and any other value becomes 0.
    		int favorite = ( cursor.getInt(favoriteColumn) == 0 ) ? 1 : 0;
    		thoughtDatabase.setFavorite(favorite, thoughtId);
    	} else {
    		Toast.makeText(this, "Whoa! For some reason I can't toggle the favorite", Toast.LENGTH_LONG).show();
    	}

    	cursor.moveToPosition(oldPosition);
    	// The requery redraws the list, so the star shows the new state.
    	cursor.requery();
    }

    @Override
    public void onCreateContextMenu (ContextMenu menu, View v, ContextMenuInfo menuInfo) {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	menu.setHeaderTitle("What do you want to do with this thought?");
    	menu.add(0, R.id.menu_delete, 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	// Kept for DeleteConfirmListener, which runs after this method has returned.
    	selectedThoughtId = info.id;
    	selectedPosition = info.position;

    	// show does not block, so true is returned at once and the deletion waits for the dialog's
    	// listener.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage( getString(R.string.delete_thought) );
    	builder.setPositiveButton(getString(R.string.ok), new DeleteConfirmListener(this) );
    	builder.setNegativeButton(getString(R.string.cancel), new DeleteCancelListener(this) );
    	builder.show();
    	return true;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);

    	// A failed init only warns; the current name is still read and MyThoughts still starts.
    	if( !thoughtDatabase.initThoughts((int) id)) {
    		Toast.makeText(this, "Thought Database Error - Cannot initialize database", Toast.LENGTH_LONG).show();
    		Log.e(TAG, "Thought Database Error - Cannot initialize database");
    	}
    	String thought = thoughtDatabase.getCurrentName();
    	// displayMode is a static shared by the screens, so this value outlasts the tap and
    	// reaches every screen that reads it; MyThoughts also gets it as ThoughtMode.
    	BackgroundResources.displayMode = thoughtDatabase.isCurrentFavorite();

    	Intent intent = new Intent(this, MyThoughts.class);
    	intent.putExtra("Thought", thought);
    	intent.putExtra("Author", (String) null);
    	intent.putExtra("ThoughtMode", BackgroundResources.displayMode);
    	startActivity(intent);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// This is null only if onCreate stopped before opening the repository.
    	if( thoughtDatabase != null ) {
    		thoughtDatabase.close();
    	}
    }

	Context context;
	ThoughtRepository thoughtDatabase = null;
	ThoughtListHelper thoughtHelper;
	/**
	 * Owned by populateList, which replaces it and closes the old one; the requery in
	 * toggleFavorite refreshes it.
	 */
	Cursor cursor;
	int thoughtColor;
	int fontSize;
	int fontFace;
	boolean showEntireThought = false;
	int nameColumn;
	int dateColumn;
	int favoriteColumn;
	/**
	 * Set only in onContextItemSelected; it stays 0 until a context item is chosen.
	 */
	long selectedThoughtId = 0;
	int selectedPosition;
	View currentItemView;
	private int sortBy = 0;
}
