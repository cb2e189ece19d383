package com.RalriNor.myThoughts;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class FavoritesToggleListener implements View.OnClickListener {
    final MyThoughts myThoughts;

    FavoritesToggleListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    @Override
    public final void onClick(View v) {
        boolean displayingFavorites;

        if (BackgroundResources.displayMode == 0) { // Displaying Quotes
            // Toggle the favorites flag
            myThoughts.database
                    .toggleFavorite(BackgroundResources.displayMode);

            // Update the favorite indicator in the dialog
            myThoughts.updateFavoriteIndicator();
        } else { // Displaying Favorites
            // Save current thought status
            displayingFavorites = myThoughts.database.isCurrentFavorite() == 1;

            // Toggle the favorites flag
            myThoughts.database
                    .toggleFavorite(BackgroundResources.displayMode);

            // Change to next since this thought is no longer a favorite
            if (displayingFavorites) {
                if (myThoughts.database.getFavoriteCount() == 0) {
                    // Throw error saying there are no more favorites, switch back to normal
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            this.myThoughts);
                    builder.setMessage("There are no more favorites to display."
                            + "  Switching back to displaying quotes.");
                    builder.setPositiveButton("", null);
                    builder.show();

                    // Setup display mode to normal
                    BackgroundResources.displayMode = 0;
                    if (!myThoughts.database.loadThoughts(
                            BackgroundResources.displayMode, -1L,
                            myThoughts.sortMode)) {
                        Toast.makeText(myThoughts,
                                "Thought Database Error - Cannot initialize database",
                                Toast.LENGTH_LONG).show();
                        Log.e(MyThoughts.TAG,
                                "Thought Database Error - Cannot initialize database");
                    }

                    // Force refresh of quote on screen
                    myThoughts.showThought(myThoughts.slideInAnimation,
                            myThoughts.slideOutAnimation);
                } else {
                    // Force refresh of quote on screen
                    myThoughts.showThought(myThoughts.slideInAnimation,
                            myThoughts.slideOutAnimation);
                }
            }
        }
    }
}
