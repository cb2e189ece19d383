// Stand-in for the Facebook SDK's share dialog (a sign-in and sharing service, not served here):
// it can always show, and show opens the content's link for a result, so that the calling
// activity's onActivityResult runs when the user comes back.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
	public static final int REQUEST_CODE = 0xface;

	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	public void show(ShareLinkContent content) {
		activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, content.getContentUrl()), REQUEST_CODE);
	}
}
