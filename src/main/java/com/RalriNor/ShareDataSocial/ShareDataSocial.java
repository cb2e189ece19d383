/*
 * Shows a sorted list of apps that accept plain-text ACTION_SEND and forwards the subject and text
 * from the starting intent to the one the user picks. onCreate copies the extras into fields,
 * which CopyTextListener and FacebookConfirmListener later read through their activity reference.
 * A row labelled facebook, in any letter case, opens a reminder dialog that hands off to
 * ShareOnFacebook. Any other row gets a send intent aimed at its component, and the activity then
 * finishes.
 */
package com.RalriNor.ShareDataSocial;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class ShareDataSocial extends ListActivity {
	View selectedView;
	AppListAdapter adapter = null;
	String shareSubject = "";
	String shareText = "";
	String facebookAppId = "";
	String facebookUrl;
	String facebookPicture;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ShareLayouts.shareLayout); 

		Bundle extras = getIntent().getExtras();
		// Without extras the fields keep their defaults: empty strings for subject, text and app
		// id, and null for URL and picture. With extras, any absent key yields null.
		if (extras != null) {
			facebookAppId = extras.getString("facebookAppId");
			shareSubject = extras.getString(Intent.EXTRA_SUBJECT);
			shareText = extras.getString(Intent.EXTRA_TEXT);
			facebookUrl = extras.getString("facebookURL");
			facebookPicture = extras.getString("facebookPicture");
		}

		PackageManager packageManager = getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_SEND);
		mainIntent.setType("text/plain");			
		List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
		// Orders the apps by their displayed label, so list positions match what getView shows.
		Collections.sort(list,new ResolveInfo.DisplayNameComparator(packageManager));

		adapter = new AppListAdapter(ShareDataSocial.this,packageManager, list);
		setListAdapter(adapter);

		Button copyButton = (Button)findViewById(ShareIds.copyButton);		
		copyButton.setOnClickListener(new CopyTextListener(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Kept so FacebookConfirmListener can take a context from it after the dialog closes.
		selectedView = v;
		
		ResolveInfo launchable = (ResolveInfo)adapter.getItem(position);
		ActivityInfo activity = launchable.activityInfo;
		ComponentName name=new ComponentName(activity.applicationInfo.packageName,activity.name);

		TextView labelText = (TextView) v.findViewById(ShareIds.labelText);
		String labelString = labelText.getText().toString();
		
		// The branch is chosen on the visible label, not on the package name.
		if (labelString.equalsIgnoreCase("facebook")) {
			new AlertDialog.Builder(this)
			.setTitle("Reminder")
			.setMessage(getString(ShareStrings.facebookReminder))
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton("OK", new FacebookConfirmListener(this))
			.show();
		} else {
			Intent i=new Intent(Intent.ACTION_SEND);

			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
			i.putExtra(Intent.EXTRA_TEXT, shareText);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			i.setComponent(name);

			startActivity(i);
			finish();
		}
	}
	
}
