package com.RalriNor.myThoughts;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {
    final ThoughtListAdapter adapter;

    FavoriteClickListener(ThoughtListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int currentPosition;

        // Save the current position of the cursor
        currentPosition = adapter.cursor.getPosition();

        // Toggle the favorite
        adapter.modifyThought.toggleFavorite(v, (Integer) v.getTag());

        // Reposition the cursor to previous position
        adapter.cursor.moveToPosition(currentPosition);
    }
}
