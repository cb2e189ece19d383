/*
 * Closes the EditThought activity when the attached view is clicked; nothing is saved or returned
 * here.
 */
package com.RalriNor.myThoughts;

import android.view.View;

final class EditThoughtFinishListener implements View.OnClickListener {
    final EditThought editThought;

    EditThoughtFinishListener(EditThought editThought) {
        this.editThought = editThought;
    }

    @Override
    public final void onClick(View v) {
        editThought.finish();
    }
}
