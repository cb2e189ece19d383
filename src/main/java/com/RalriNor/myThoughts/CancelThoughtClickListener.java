/*
 * Ends CreateThought on click without calling setResult, so the caller gets RESULT_CANCELED and
 * nothing is saved.
 */
package com.RalriNor.myThoughts;

import android.view.View;

final class CancelThoughtClickListener implements View.OnClickListener {
    final CreateThought createThought;

    CancelThoughtClickListener(CreateThought createThought) {
        this.createThought = createThought;
    }

    @Override
    public final void onClick(View v) {
        createThought.finish();
    }
}
