/*
 * Trims surrounding whitespace and then trailing newlines, checks the length, and writes the text
 * over the EditThought's current thought through a fresh ThoughtRepository, which is closed again
 * before finish. EditThought supplies the view, the dialog, the context, the database slot and the
 * thoughtId.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * Saves the edited text into the existing thought and returns its id to the calling activity.
 */
final class SaveEditedThoughtClickListener implements android.view.View.OnClickListener {

	final EditThought owner;

	SaveEditedThoughtClickListener(EditThought editThought) {
		owner = editThought;
	}

	@Override
	public final void onClick(View view) {
		EditText thoughtInput = (EditText) owner.findViewById(R.id.etThoughtsList);
		String thoughtText = EditThought.trimTrailingNewlines(thoughtInput.getText().toString().trim());
		// Text that is empty or longer than 200 characters is refused with a message, and nothing
		// is saved.
		if (thoughtText.length() == 0) {
			owner.dialog.setMessage("Enter one or more thought(s)");
			owner.dialog.show();
			return;
		}
		// The limit is applied to the trimmed text, so blank lines at the end don't count toward
		// 200.
		if (thoughtText.length() > 200) {
			owner.dialog.setMessage("You can only enter 200");
			owner.dialog.show();
			return;
		}

		// Closes any repository that is still open before opening a fresh one.
		if (owner.database != null) {
			owner.database.close();
			owner.database = null;
		}
		owner.database = new ThoughtRepository(owner.context);
		owner.database.open();
		// The whole text becomes a single name, even if it has several lines.
		owner.database.renameThought((int) owner.thoughtId, thoughtText);

		Intent resultIntent = new Intent();
		// Passes the id back so the caller can return to the edited thought.
		resultIntent.putExtra("thoughtId", owner.thoughtId);
		// The result is set before finish so that it reaches the caller. The id extra keeps
		// thoughtId's own type, while renameThought received the value narrowed to int.
		owner.setResult(Activity.RESULT_OK, resultIntent);

		if (owner.database != null) {
			owner.database.close();
			owner.database = null;
		}

		owner.finish();
	}
}
