/*
 * Starts the mail composer through ACTION_SENDTO on a bare mailto: URI, with the app name plus "
 * Feedback" as the subject, then finishes at once.
 */
package com.RalriNor.Feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.RalriNor.myThoughts.R;

/**
 * Hands the user's feedback to the mail app, with a subject naming this app, and closes.
 */
public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
		try {
			startActivity(mailIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No mail app found", Toast.LENGTH_LONG).show();
		}
		// This runs on both paths, so only the mail app or the toast is left on screen.
		finish();
	}
}
