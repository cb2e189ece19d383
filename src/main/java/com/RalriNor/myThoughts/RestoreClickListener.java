package com.RalriNor.myThoughts;

import android.view.View;

/*
 * This is called when the restore button is clicked.
 */
final class RestoreClickListener
		implements View.OnClickListener
{

	//-----------------------------------------------------
	// Constructors
	
	RestoreClickListener(BackupRestore backupRestore)
	{
		this.backupRestore = backupRestore;
	}

	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
	/*
	 * Switches to restore mode and starts the restore.
	 * 
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) 
	{
		// The flag is cleared before the call, so startRestoreChooser and anything it starts see restore
		// mode rather than backup.
		backupRestore.backupMode = false;
		BackupRestore.startRestoreChooser(backupRestore);
	}

	//-----------------------------------------------------
	// Member varialbes
	
	final BackupRestore backupRestore;
	
}
