/*
 * Trims the text and refuses it only when empty; unlike the edit path there is no length limit.
 * The text is passed to createThought under the "default" category, with 0 and null as the last
 * two arguments. On success, the repository's category id and the new id go back as the result
 * before finish.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * Saves each non-empty line of the text as a new thought and returns its category and id to the
 * calling activity.
 */
final class SaveThoughtClickListener implements android.view.View.OnClickListener {

	final CreateThought owner;

	SaveThoughtClickListener(CreateThought createThought) {
		owner = createThought;
	}

	@Override
	public final void onClick(View view) {
		EditText thoughtInput = (EditText) owner.findViewById(R.id.etThoughtsList);
		String thoughtText = CreateThought.trimTrailingNewlines(thoughtInput.getText().toString().trim());
		// An empty text is refused with a message, and nothing is saved.
		if (thoughtText.length() == 0) {
			owner.dialog.setMessage("Enter one or more thought(s)");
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
		// Each non-empty line becomes one thought, dated now.
		long thoughtId = owner.database.createThought("default", thoughtText, 0, null);
		// On failure the activity stays open and owner.database remains open; the next save click
		// closes it before opening another.
		if (thoughtId == -1) {
			owner.dialog.setMessage("Sorry, the thought could not be saved");
			owner.dialog.show();
			return;
		}

		Intent resultIntent = new Intent();
		resultIntent.putExtra("categoryId", owner.database.getCategoryId());
		// The id is narrowed to int here, so the caller must read it as an int.
		resultIntent.putExtra("thoughtId", (int) thoughtId);
		owner.setResult(Activity.RESULT_OK, resultIntent);

		owner.database.close();
		owner.database = null;

		owner.finish();
	}
}
