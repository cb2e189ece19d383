package com.RalriNor.ShareDataSocial;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Runs on OK in the reminder dialog. Passes the share data to ShareOnFacebook, then closes the
 * list.
 */
final class FacebookConfirmListener implements DialogInterface.OnClickListener {
	final ShareDataSocial activity;

	FacebookConfirmListener(final ShareDataSocial activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Needs selectedView, which onListItemClick sets before the dialog is shown.
		Intent mainIntent = new Intent(this.activity.selectedView.getContext(), ShareOnFacebook.class);
		mainIntent.putExtra("facebookAppId", activity.facebookAppId);
		// The subject is sent as the name and the text as the message.
		mainIntent.putExtra("facebookName", activity.shareSubject);
		mainIntent.putExtra("facebookMessage", activity.shareText);
		mainIntent.putExtra("facebookURL", activity.facebookUrl);
		mainIntent.putExtra("facebookPicture", activity.facebookPicture);
		activity.startActivity(mainIntent);
		activity.finish();
	}
}
