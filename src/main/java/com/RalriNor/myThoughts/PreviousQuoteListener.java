/*
 * Steps the main screen back one thought on click. The database cursor moves first, and
 * showThought runs only if that move succeeded. Otherwise a toast appears and the current thought
 * stays shown.
 */
package com.RalriNor.myThoughts;

import android.view.View;
import android.widget.Toast;

final class PreviousQuoteListener implements View.OnClickListener {
    final MyThoughts myThoughts;

    PreviousQuoteListener(MyThoughts myThoughts) {
        this.myThoughts = myThoughts;
    }

    /**
     * Passes slideInAnimation then slideOutAnimation, the same order ConfirmDeleteListener uses
     * and the reverse of NextQuoteListener.
     */
    @Override
    public final void onClick(View v) {
        // Change to previous thought
        if (myThoughts.database.moveToPrevious())
            myThoughts.showThought(myThoughts.slideInAnimation, myThoughts.slideOutAnimation);
            else
                Toast
                        .makeText(
                                myThoughts,
                                "Whoa! For some reason I can't get the previous quote! "
                                        + " Try to exit (Menu->Exit) and restart app.  If that doesn't"
                                        + " work you may have to reinstall me.",
                                        Toast.LENGTH_LONG).show();
    }
}
