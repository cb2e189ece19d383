package com.RalriNor.myThoughts;

import android.database.Cursor;
import android.view.View;

/*
 * This listens for if the user clicks on the favorite image.  If they do
 * then we change the favorite status of the thought in the database.
 */
final class FavoriteClickListener implements View.OnClickListener {
    final ThoughtListAdapter adapter;
    final ThoughtCursorAdapter searchAdapter;

    FavoriteClickListener(ThoughtListAdapter adapter) {
        this.adapter = adapter;
        this.searchAdapter = null;
    }

    FavoriteClickListener(ThoughtCursorAdapter adapter) {
        // onClick casts the star's tag to Integer, so the star must have been bound by
        // ThoughtCursorAdapter.getView, which stores the row position there.
        this.adapter = null;
        this.searchAdapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int currentPosition;
        Cursor cursor = (adapter != null) ? adapter.cursor : searchAdapter.cursor;

        // Save the current position of the cursor
        currentPosition = cursor.getPosition();

        // Toggle the favorite
        if (adapter != null)
            adapter.modifyThought.toggleFavorite(v, (Integer) v.getTag());
        else
            // We delegate toggling the favorite for the thought to the Search class
            searchAdapter.search.toggleFavorite(v, (Integer) v.getTag());

        // Reposition the cursor to previous position
        cursor.moveToPosition(currentPosition);
    }
}
