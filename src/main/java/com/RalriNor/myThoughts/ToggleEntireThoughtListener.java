/*
 * Flips ModifyThought's list between full and two-line thought rows. It saves the new flag to
 * QuotePreferences under ShowEntireThoughtInList and updates the button label. When rows are laid
 * out, it reloads the list, and if the database then holds no thoughts it shows a dialog that
 * leads to CreateThought.
 */
package com.RalriNor.myThoughts;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class ToggleEntireThoughtListener implements View.OnClickListener {
    final ModifyThought modifyThought;

    ToggleEntireThoughtListener(ModifyThought modifyThought) {
        this.modifyThought = modifyThought;
    }

    @Override
    public final void onClick(View v) {
        int currentPosition;

        // Toggle the expand/collapse flag
        modifyThought.showEntireThought = !modifyThought.showEntireThought;

        // Save new setting
        SharedPreferences pSettings = modifyThought.context.getSharedPreferences("QuotePreferences",
                MyThoughts.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSettings.edit();
        editor.putBoolean("ShowEntireThoughtInList", modifyThought.showEntireThought);
        // commit is synchronous and returns only after the flag is stored, before the reload
        // starts.
        editor.commit();

        // Change the label of the toggle button
        modifyThought.updateExpandButton();

        // Force refresh of the list.
        currentPosition = modifyThought.getListView().getLastVisiblePosition();
        // A value of -1 means no rows are showing, and then neither the reload nor the
        // zero-thought check runs.
        if (currentPosition >= 0) {
            if (!modifyThought.loadThoughts(""))
                Toast.makeText(modifyThought,
                        "Whoa! For some reason I can't get the list of thoughts! " +
                        " Try to exit (Menu->Exit) and restart app.  If that doesn't" +
                        " work you may have to reinstall me.", Toast.LENGTH_LONG)
                        .show();

            // If there are zero thoughts, display the appropriate message
            if (modifyThought.database.getThoughtCount() == 0) {
                // Display message to user and allow them to add a quote
                AlertDialog alertDialog = new AlertDialog.Builder(modifyThought.context).create();
                // The zero-count check runs even after a failed reload, so both the toast and this
                // dialog can appear together.
                alertDialog.setTitle(modifyThought.getString(R.string.app_name));
                alertDialog.setMessage("You haven't entered any thoughts.  Please enter one or more now");
                // The single button hands off to EmptyListStartCreateListener, which starts
                // CreateThought for a result.
                alertDialog.setButton(modifyThought.getString(R.string.ok),
                        new EmptyListStartCreateListener(this));
                alertDialog.show();
            }
        }
    }
}
