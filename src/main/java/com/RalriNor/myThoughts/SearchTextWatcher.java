package com.RalriNor.myThoughts;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/*
 * Attempts to populate the list with the filter text whenever the user 
 * changes the text in the filter EditText
 */
final class SearchTextWatcher 
	implements TextWatcher 
{

	//-----------------------------------------------------
	// Constructors
	
	SearchTextWatcher(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Methods
	
	@Override
	public final void afterTextChanged(Editable s) 
	{
		// do nothing
	}

	/**
	 * Left empty; refiltering is done once per change in onTextChanged.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) 
	{
		// do nothing
	}

	/**
	 * Called on every keystroke, paste or deletion, so the list is requeried once per change.
	 * Clearing the field passes an empty string to populateList.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) 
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
	}

	//-----------------------------------------------------
	// Member Viariables
	
	final Search search;
}
