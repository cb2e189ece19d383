package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/*
 * Attempts to populate the list with the filter text if
 * the user clicked the view.
 */
final class SearchEditClickListener 
	implements View.OnClickListener 
{

	//-----------------------------------------------------
	// Constructors
	
	SearchEditClickListener(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
	/**
	 * When user clicks, populate the list with the filter text
	 */
	@Override
	public final void onClick(View view) 
	{
		// Get the text to filter on and populate the list with it.
		EditText searchText = (EditText)search.findViewById(R.id.searchEditText);
		// The filter comes from the search field, not from the clicked view, so this works
		// whichever view the listener is attached to.
		String filter = searchText.getText().toString();
		boolean goodResults = search.populateList(filter);
		// A failed load only shows a toast and the screen stays open, unlike after a confirmed
		// delete.
		if (goodResults == false)
		{
			Toast.makeText(search, "Whoa! For some reason I can't get the list of thoughts!  " +
					"Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
					Toast.LENGTH_LONG).show();
		}
	}
	
	//-----------------------------------------------------
	// Member Viariables
	
	final Search search;
}
