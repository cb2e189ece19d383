package com.RalriNor.myThoughts;

import android.view.View;

/*
 * This is called when the backup button is clicked
 */
final class BackupClickListener
		implements View.OnClickListener
{

	//-----------------------------------------------------
	// Constructors
	
	BackupClickListener(BackupRestore backupRestore)
	{
		this.backupRestore = backupRestore;
	}

	//-----------------------------------------------------
	// Overriden methods from Android parent classes
	
	/*
	 * Switches to backup mode and starts the backup.
	 * 
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) 
	{
		// The flag is set before the call, so startBackupChooser and anything it starts see backup mode.
		backupRestore.backupMode = true;
		BackupRestore.startBackupChooser(backupRestore);
	}

	//-----------------------------------------------------
	// Member variables
	
	final BackupRestore backupRestore;
	
}
