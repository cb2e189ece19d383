/*
 * Robolectric tests of ShareDataSocial, opened by the main screen's Share button, and of
 * ShareOnFacebook, which it starts for a Facebook row. open registers one fake app per label with
 * the shadow package manager as a handler of plain-text ACTION_SEND. It then seeds one thought and
 * taps Share. position finds a row by its label, so the tap tests do not depend on where a row
 * lands. Every check expects the shared text to be the thought followed by a newline.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.RalriNor.ShareDataSocial.ShareDataSocial;
import com.RalriNor.ShareDataSocial.ShareOnFacebook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ShareDataSocial from the main screen's Share button, and ShareOnFacebook. */
public class ShareTest extends AppTestBase {

	private ShareDataSocial open(String... apps) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		for (String label : apps) {
			ResolveInfo app = new ResolveInfo();
			app.activityInfo = new ActivityInfo();
			app.activityInfo.applicationInfo = new ApplicationInfo();
			// The package name is set on both the activity and its application info. For example,
			// "Mail" gives org.example.mail, which the send test checks against the started
			// component.
			app.activityInfo.packageName = app.activityInfo.applicationInfo.packageName = "org.example." + label.toLowerCase();
			app.activityInfo.name = app.activityInfo.packageName + ".Send";
			app.activityInfo.nonLocalizedLabel = app.nonLocalizedLabel = label;
			shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, app);
		}
		seed("Share me");
		MyThoughts main = launch(MyThoughts.class);
		main.findViewById(R.id.buttonShare).performClick();
		return next(main, ShareDataSocial.class);
	}

	private static int position(ListView list, String label) {
		for (int i = 0; i < list.getCount(); i++) {
			if (text(row(list, i), R.id.labelText).equals(label)) {
				return i;
			}
		}
		// A label with no row fails the test here instead of giving an index.
		throw new AssertionError("no row " + label);
	}

	@Test
	public void listsThePlainTextAppsByLabel() {
		ListView list = open("Zeta", "Alpha", "Mail").getListView();

		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			labels.add(text(row(list, i), R.id.labelText));
		}
		// Registered as Zeta, Alpha, Mail, the apps come back sorted by label.
		assertEquals(Arrays.asList("Alpha", "Mail", "Zeta"), labels);
	}

	@Test
	public void copyPutsTheThoughtOnTheClipboard() {
		ShareDataSocial share = open("Mail");

		share.findViewById(R.id.copyButton).performClick();

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Share me\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void aTappedAppGetsTheSubjectAndText() {
		ShareDataSocial share = open("Zeta", "Mail");
		ListView list = share.getListView();

		shadowOf(list).performItemClick(position(list, "Mail"));

		// The tapped app is started with ACTION_SEND aimed at its own package, and the share
		// screen then finishes.
		Intent sent = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("org.example.mail", sent.getComponent().getPackageName());
		assertEquals("My Thoughts", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Share me\n", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share.isFinishing());
	}

	@Test
	public void facebookShowsTheReminderThenSharesTheLink() {
		ShareDataSocial share = open("Facebook", "Mail");
		ListView list = share.getListView();

		shadowOf(list).performItemClick(position(list, "Facebook"));
		// A Facebook row does not send directly. A reminder dialog with the facebook_reminder text
		// comes first.
		AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(share.getString(R.string.facebook_reminder), shadowOf(reminder).getMessage().toString());
		reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// ShareOnFacebook starts only after the reminder's positive button. By then it has put the
		// thought on the clipboard.
		ShareOnFacebook facebook = next(share, ShareOnFacebook.class);

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Share me\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// The share shows up as an ACTION_VIEW intent for the url_android link.
		Intent link = shadowOf(facebook).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(share.getString(R.string.url_android), link.getDataString());
		// Handing back a RESULT_OK result for that intent must make ShareOnFacebook finish.
		shadowOf(facebook).receiveResult(link, android.app.Activity.RESULT_OK, null);
		assertTrue(facebook.isFinishing());
	}
}
