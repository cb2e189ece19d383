package com.RalriNor.myThoughts;

import android.content.DialogInterface;

/*
 * This is called when the dismiss button of a BackupRestore dialog
 * is clicked.
 */
final class ImportDismissListener
		implements DialogInterface.OnClickListener
{

	//-----------------------------------------------------
	// Constructors
	
	ImportDismissListener(BackupRestore backupRestore)
	{
		// Any AlertDialog button closes the dialog by default, so an empty handler is enough to
		// dismiss it.
		this.backupRestore = backupRestore;
	}

	//-----------------------------------------------------
	// Overriden methods from Android parent classes

	/**
	 * Does nothing, the dialog just closes
	 */
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
	}

	//-----------------------------------------------------
	// Member variables
	
	final BackupRestore backupRestore;
	
}
