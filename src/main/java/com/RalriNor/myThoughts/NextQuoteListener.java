/*
 * Advances the main screen to the next thought on click. The shared database cursor moves first,
 * and the screen redraws only if that move succeeds. A failed move shows a toast and leaves the
 * current thought displayed.
 */
package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.Toast;

final class NextQuoteListener implements View.OnClickListener {
    final MyThoughts myThoughts;

    NextQuoteListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    /**
     * Passes slideOutAnimation before slideInAnimation, the reverse of PreviousQuoteListener, so
     * forward and backward moves animate in opposite directions.
     */
    @Override
    public final void onClick(View v) {
        // Change to next thought
        if (myThoughts.database.moveToNext())
            myThoughts.showThought(myThoughts.slideOutAnimation, myThoughts.slideInAnimation);
            else
                Toast
                        .makeText(
                                myThoughts,
                                "Whoa! For some reason I can't get the next quote! "
                                        + " Try to exit (Menu->Exit) and restart app.  If that doesn't"
                                        + " work you may have to reinstall me.", Toast.LENGTH_LONG)
                                        .show();
    }
}
