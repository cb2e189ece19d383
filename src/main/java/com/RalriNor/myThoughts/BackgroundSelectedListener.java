package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class BackgroundSelectedListener implements AdapterView.OnItemClickListener {
    final BackgroundSelector selector;

    BackgroundSelectedListener(BackgroundSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Ensure the selected position is valid
        if (position < 0
                || position >= BackgroundResources.backgroundIds.length) {
            // Throw error and set position to first file
            Toast.makeText(selector, "Cannot find the selected background, resetting to default", Toast.LENGTH_LONG).show();
            position = 0;
        }

        // Save the selected index
        selector.quoteBackgroundIndex = position;
    }
}
