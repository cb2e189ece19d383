/*
 * Receives share data from FacebookConfirmListener through intent extras, copies the message to
 * the clipboard, and opens the Facebook SDK ShareDialog with link content built from the URL. The
 * dialog's result arrives in onActivityResult, which passes it to the CallbackManager and then
 * closes the activity. Only a link is shared; a non-null picture extra just shows a notice toast.
 */
package com.RalriNor.ShareDataSocial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareOnFacebook extends Activity {
	String facebookUrl = "";
	String facebookName = "";
	String facebookMessage = "";
	String facebookDescription = "";
	String appName = "";
	Context context;
	ShareDialog shareDialog;
	CallbackManager callbackManager;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
		// Finishes whatever the request code or result, so any activity result closes this screen.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ShareLayouts.facebookLayout); 
		context = ShareOnFacebook.this;
		
		if (getIntent() != null) {
			facebookUrl = getIntent().getStringExtra("facebookURL");
			facebookName = getIntent().getStringExtra("facebookName");
			facebookMessage = getIntent().getStringExtra("facebookMessage");
			facebookDescription = getIntent().getStringExtra("facebookDescription");
			appName = getIntent().getStringExtra("appName");
			String picture = getIntent().getStringExtra("facebookPicture");
			if (picture != null) {
				Toast.makeText(this, ShareStrings.picturePostNotice, Toast.LENGTH_LONG).show();
			}
		}

		//C L I P B O A R D
		final ClipboardManager clipboard =
				(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(facebookMessage);
		
		callbackManager = new CallbackManagerImpl();
		shareDialog = new ShareDialog(this);
		// When the dialog cannot show link content, nothing is shown and the activity stays open
		// on its layout.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent shareLinkContent;
			// A description that is null or a single space takes this branch, which differs from
			// the other only by the a() call.
			if ((facebookDescription == null) || (facebookDescription.equals(" "))) {
				shareLinkContent = new ShareLinkContent.Builder()
				.b()
				.setContentUrl(Uri.parse(facebookUrl))
				.build();
			} else {
				shareLinkContent = new ShareLinkContent.Builder()
				.b()
				.setContentUrl(Uri.parse(facebookUrl))
				.a()
				.build();
			}
			shareDialog.show(shareLinkContent);			
		}
	}
}
