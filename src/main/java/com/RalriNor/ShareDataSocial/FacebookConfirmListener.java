/*
 * Handles the OK button of the reminder dialog by packing the subject, text, app id, URL and
 * picture held by ShareDataSocial into extras for ShareOnFacebook, starting it, and then finishing
 * the share screen.
 */
package com.RalriNor.ShareDataSocial;

import android.content.DialogInterface;
import android.content.Intent;

final class FacebookConfirmListener implements DialogInterface.OnClickListener {
	final ShareDataSocial activity;

	FacebookConfirmListener(final ShareDataSocial activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// selectedView must already have been set by onListItemClick; only its context is used to
		// build the intent.
		Intent facebookIntent = new Intent(this.activity.selectedView.getContext(), ShareOnFacebook.class);
		facebookIntent.putExtra("facebookAppId", activity.facebookAppId);
		facebookIntent.putExtra("facebookName", activity.shareSubject);
		facebookIntent.putExtra("facebookMessage", activity.shareText);
		facebookIntent.putExtra("facebookURL", activity.facebookUrl);
		facebookIntent.putExtra("facebookPicture", activity.facebookPicture);
		activity.startActivity(facebookIntent);
		activity.finish();
	}
}
