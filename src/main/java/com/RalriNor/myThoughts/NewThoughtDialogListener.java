/*
 * Dialog button handler that starts CreateThought from the main MyThoughts screen for a result,
 * using the same request code 2 as the launches from ModifyThought.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.content.Intent;

final class NewThoughtDialogListener implements DialogInterface.OnClickListener {
    final MyThoughts myThoughts;

    NewThoughtDialogListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Start the activity to create new thought
        Intent launchThoughts = new Intent(myThoughts.context, CreateThought.class);
        myThoughts.startActivityForResult(launchThoughts, 2);
    }
}
