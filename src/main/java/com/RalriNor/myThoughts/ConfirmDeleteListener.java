/*
 * Handles confirmation of a delete on the main thought screen. It removes the thought at the
 * database's current position. If none remain, it opens ModifyThought. Otherwise it moves to the
 * next thought, reloads with the shared display mode, that thought's id and this screen's sort
 * mode, and redraws. Each failed step shows a toast and stops there, so the later steps do not
 * run.
 */
package com.RalriNor.myThoughts;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final MyThoughts myThoughts;

    ConfirmDeleteListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Delete thought from the database
        myThoughts.database.deleteThought(myThoughts.database
                .getCurrentId());

        // If there are no more thoughts then open the modify activity
        if (myThoughts.database.getThoughtCount() == 0) {
            // With zero thoughts left there is nothing to display, so the list screen opens
            // instead, and no reload or redraw happens on this path.
            Intent launchThoughts = new Intent(myThoughts.context,
                    ModifyThought.class);
            myThoughts.startActivity(launchThoughts);
        } else {
            // Change to next thought
            if (!myThoughts.database.moveToNext()) {
                Toast
                        .makeText(
                                myThoughts,
                                "Whoa! For some reason I can't get the next quote! "
                                        + " Try to exit (Menu->Exit) and restart app.  If that doesn't"
                                        + " work you may have to reinstall me.",
                                        Toast.LENGTH_LONG).show();
            } else {
                // The id is read after moving, so the reload receives the thought that followed
                // the deleted one rather than the deleted id.
                myThoughts.thoughtId = myThoughts.database
                        .getCurrentId();

                // Load Database
                if (!myThoughts.database.loadThoughts(
                        BackgroundResources.displayMode,
                        myThoughts.thoughtId,
                        myThoughts.sortMode)) {
                    Toast
                            .makeText(
                                    myThoughts,
                                    "Thought Database Error - Cannot initialize database",
                                    Toast.LENGTH_LONG).show();
                    // The same failure is also logged under MyThoughts.TAG, and showThought is
                    // skipped, so the old content stays on screen.
                    Log.e(MyThoughts.TAG,
                            "Thought Database Error - Cannot initialize database");
                } else {
                    myThoughts.showThought(
                            myThoughts.slideInAnimation,
                            myThoughts.slideOutAnimation);
                }
            }
        }
    }
}
