/*
 * OK-button handler for the empty-list dialog raised by ToggleEntireThoughtListener. It reaches
 * ModifyThought through that listener's field to launch CreateThought.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.content.Intent;

final class EmptyListStartCreateListener implements DialogInterface.OnClickListener {
    final ToggleEntireThoughtListener toggleListener;

    EmptyListStartCreateListener(ToggleEntireThoughtListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Start the add/edit activity
        Intent launchThoughts = new Intent(this.toggleListener.modifyThought.context, CreateThought.class);
        // Request code 2 matches the one used by ModifyCreateThoughtListener and
        // NewThoughtDialogListener when they launch CreateThought.
        this.toggleListener.modifyThought.startActivityForResult(launchThoughts, 2);
    }
}
