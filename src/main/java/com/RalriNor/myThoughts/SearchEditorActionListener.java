package com.RalriNor.myThoughts;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runs the search only for the keyboard's Done action; every other action is passed back to the
 * text view's normal handling.
 */
final class SearchEditorActionListener
	implements TextView.OnEditorActionListener
{
	
	//-----------------------------------------------------
	// Constructors
	
	SearchEditorActionListener(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
	/*
	 * Attempts to populate the list with the filter text if
	 * the user pressed the done button.
	 * 
	 * (non-Javadoc)
	 * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
	 */
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) 
	{
		// Stays false for other action ids, so the framework still processes them itself.
		boolean handled = false;
		// If done action
		if ( actionId == EditorInfo.IME_ACTION_DONE )
		{
			// Get the text to filter on and populate the list with it.
			EditText searchText = (EditText)search.findViewById(R.id.searchEditText);
			String filter = searchText.getText().toString();
			boolean goodResults = search.populateList(filter);
			if (goodResults == false)
			{
				Toast.makeText(search, "Whoa! For some reason I can't get the list of thoughts!  " +
						"Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
						Toast.LENGTH_LONG).show();
			}
			// hide the keyboard
			InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden even when loading failed, because the search has been
			// submitted either way.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			handled = true;
		}
		// Returning true tells the framework the Done action was consumed.
		return handled;
	}

	//-----------------------------------------------------
	// Member Viariables
	
	final Search search;
}
