package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/*
 * This is called if the user clicks confirm when confirming a thought
 * deletion.
 * We have to delete this thought from the database and from the list shown
 * to the user.
 */
final class DeleteConfirmListener
	implements DialogInterface.OnClickListener
	
{

	//-----------------------------------------------------
	// Constructors

	DeleteConfirmListener(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Overriden methods from Android parent classes

	@Override
	public final void onClick(DialogInterface dialog, int id) 
	{
		// The delete must come before the requery below, or the refreshed list would still show
		// the thought.
		search.thoughtDatabase.deleteThought(search.selectedThoughtId);
		
		// Get the text to filter on and populate the list with it.  This will 
		// remove the thought from the search list.
		EditText searchText = (EditText)search.findViewById(R.id.searchEditText);
		String filter = searchText.getText().toString();
		boolean goodResults = search.populateList(filter);
		if (goodResults == false)
		{
			Toast.makeText(search, "Whoa! For some reason I can't get the list of thoughts!  " +
					"Try to exit (Menu->Exit) and restart app.  If that doesn't work you may have to reinstall me.",
					Toast.LENGTH_LONG).show();
			// we can't do anything, just finish the Activity.
			search.finish();
		}
		else
		{
			// adjust the position back one so that if we delete all thoughts down to one, the selected
			// position is 0, and if we delete all thoughts then 0 is still the selected position.
			search.selectedPosition--;
			// Example: deleting the row at position 3 selects 2; deleting the row at 0 gives -1,
			// which is clamped to 0.
			if (search.selectedPosition < 0)
			{
				search.selectedPosition = 0;
			}
			// Guards the empty list left after deleting the last thought, where position 0 is out
			// of range.
			if (search.selectedPosition < search.getListView().getCount())
			{
				search.getListView().setSelection(search.selectedPosition);
			}
		}
	}
	
	//-----------------------------------------------------
	// Member Variables
	
	final Search search;
	
}
