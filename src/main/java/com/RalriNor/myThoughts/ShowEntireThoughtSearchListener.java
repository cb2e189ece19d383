/*
 * Flips the Search screen between full and shortened thought rows. It saves the new flag in
 * QuotePreferences under ShowEntireThoughtInList, the same key ToggleEntireThoughtListener writes.
 * It then relabels the toggle button and rebuilds the list from the text currently in the search
 * box.
 */
package com.RalriNor.myThoughts;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class ShowEntireThoughtSearchListener implements View.OnClickListener {
    final Search search;

    ShowEntireThoughtSearchListener(Search search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        int currentPosition;

        // Toggle the expand/collapse flag
        search.showEntireThought = !search.showEntireThought;

        // Save new setting
        SharedPreferences pSettings = search.context.getSharedPreferences("QuotePreferences",
                MyThoughts.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSettings.edit();
        editor.putBoolean("ShowEntireThoughtInList", search.showEntireThought);
        // commit writes synchronously and returns only after the value is stored, before the list
        // rebuild starts.
        editor.commit();

        // Change the label of the toggle button
        search.updateExpandCollapseButton();

        // Force refresh of the list.
        currentPosition = search.getListView().getLastVisiblePosition();
        // getLastVisiblePosition gives -1 when no rows are laid out. In that case the rebuild is
        // skipped, and only the flag, the preference and the button label change.
        if (currentPosition >= 0) {
            if (!search.populateList(((EditText)search.findViewById(R.id.searchEditText)).getText().toString())) {
                Toast.makeText(search,
                        "Whoa! For some reason I can't get the list of thoughts! " +
                        " Try to exit (Menu->Exit) and restart app.  If that doesn't" +
                        " work you may have to reinstall me.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
