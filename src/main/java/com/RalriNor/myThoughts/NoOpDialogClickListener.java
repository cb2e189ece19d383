/*
 * A dialog button listener whose onClick does nothing, so the click only dismisses the dialog.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;

final class NoOpDialogClickListener
		implements android.content.DialogInterface.OnClickListener {

	/**
	 * Kept but never read by the empty handler.
	 */
	final EditThought owner;

	NoOpDialogClickListener(EditThought editThought) {
		owner = editThought;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
	}
}
