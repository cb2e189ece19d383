/*
 * Runs when a delete is confirmed in ModifyThought. It deletes the selected id, reloads the list
 * and moves the selection one row up. If the reload fails, it closes the screen after a toast.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteThoughtListener implements DialogInterface.OnClickListener {
    final ModifyThought modifyThought;

    DeleteThoughtListener(ModifyThought modifyThought) {
        this.modifyThought = modifyThought;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Delete the thought
        modifyThought.database.deleteThought(modifyThought.selectedId);

        // Reload thoughts from database
        if (!modifyThought.loadThoughts("")) {
            Toast.makeText(modifyThought,
                    "Whoa! For some reason I can't get the list of thoughts! " +
                    " Try to exit (Menu->Exit) and restart app.  If that doesn't" +
                    " work you may have to reinstall me.", Toast.LENGTH_LONG)
                    .show();
            modifyThought.finish();
        }
        else {
            // Refresh the list
            modifyThought.selectedPosition--;
            // Deleting row 0 makes the decrement give -1, which is clamped back to 0. The count
            // check then skips setSelection when the list is empty, because 0 < 0 is false.
            if (modifyThought.selectedPosition < 0)
                modifyThought.selectedPosition = 0;
            if (modifyThought.selectedPosition < modifyThought.getListView().getCount())
                modifyThought.getListView().setSelection(modifyThought.selectedPosition);
        }
    }
}
