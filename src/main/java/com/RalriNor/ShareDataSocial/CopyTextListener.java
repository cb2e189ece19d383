/*
 * Copies the activity's shareText to the clipboard when the attached view is clicked, using the
 * text-only ClipboardManager; the text is read at click time, not at construction.
 */
package com.RalriNor.ShareDataSocial;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class CopyTextListener implements View.OnClickListener {
	final ShareDataSocial activity;

	CopyTextListener(final ShareDataSocial activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		final String text = activity.shareText;
		final ClipboardManager clipboard =
				(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}
}
