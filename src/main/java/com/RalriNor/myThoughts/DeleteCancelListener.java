package com.RalriNor.myThoughts;

import android.content.DialogInterface;

/*
 * This is called if the user clicks cancel when confirming a thought
 * deletion.
 */
final class DeleteCancelListener
	implements DialogInterface.OnClickListener
	
{

	//-----------------------------------------------------
	// Constructors

	DeleteCancelListener(Search search)
	{
		this.search = search;
	}
	
	//-----------------------------------------------------
	// Overriden methods from Android parent classes

	@Override
	public final void onClick(DialogInterface dialog, int id) 
	{
		// Only closes the dialog; nothing was deleted, so the database and list are unchanged.
		dialog.cancel();
	}
	
	//-----------------------------------------------------
	// Member Variables
	
	final Search search;
	
}
