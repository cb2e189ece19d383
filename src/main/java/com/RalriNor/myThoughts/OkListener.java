/*
 * onClick ignores its arguments and the stored CreateThought. AlertDialog dismisses itself after a
 * button press, so an empty listener is enough.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;

/**
 * Button of CreateThought's message dialog; the dialog just closes.
 */
final class OkListener implements DialogInterface.OnClickListener {

	final CreateThought owner;

	OkListener(CreateThought createThought) {
		owner = createThought;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
	}
}
