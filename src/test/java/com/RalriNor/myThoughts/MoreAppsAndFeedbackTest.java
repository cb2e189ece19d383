/*
 * Checks the screens the main menu hands off to: the RecyclerView list of the developer's apps,
 * the rate page and the feedback mail. card() lays the list out by hand so its cards exist as
 * children. opened() clicks a card button and returns the data string of the ACTION_VIEW intent
 * that the click started. The "Application Store" extra chooses which kind of store link the
 * buttons open; without it, or with only unrelated extras, the market links are used.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.RalriNor.Feedback.FeedbackActivity;
import com.RalriNor.MoreAppsByDeveloper.MoreAppsByDeveloperActivity;

import org.junit.Test;

/** The "More Apps" list, "Rate Me" and "Feedback" of the main menu. */
public class MoreAppsAndFeedbackTest extends AppTestBase {

	private static View card(RecyclerView list, int position) {
		// Exact sizes force a layout pass, without which the RecyclerView has no children. Child
		// index equals adapter position only because the list is unscrolled and starts at item 0.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		return list.getChildAt(position);
	}

	private static String opened(MoreAppsByDeveloperActivity apps, View card, int button) {
		card.findViewById(button).performClick();
		Intent intent = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void everyAppHasACardWhoseButtonsOpenItsLinks() {
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_moreappsbydeveloper));
		MoreAppsByDeveloperActivity apps = next(main, MoreAppsByDeveloperActivity.class);
		RecyclerView list = (RecyclerView) apps.findViewById(R.id.appList);

		// The adapter holds 29 apps.
		assertEquals(29, list.getAdapter().getItemCount());
		View first = card(list, 0);
		assertEquals("BizViz Auto", text(first, R.id.appTitle));
		// The first card has no pro link, so its pro button is GONE.
		assertEquals(View.GONE, first.findViewById(R.id.proButton).getVisibility());
		assertEquals("market://details?id=com.SampleStudio.BizVizAuto", opened(apps, first, R.id.storeButton));
		View second = card(list, 1);
		assertEquals(View.VISIBLE, second.findViewById(R.id.proButton).getVisibility());
		// The second card's pro button opens its own link, not the store link.
		assertEquals("market://details?id=com.SS_DrawNamesFromHat.DrawNames.Pro", opened(apps, second, R.id.proButton));
	}

	@Test
	public void amazonCallersGetAmazonLinks() {
		MoreAppsByDeveloperActivity apps = launch(MoreAppsByDeveloperActivity.class,
				new Intent(context, MoreAppsByDeveloperActivity.class).putExtra("Application Store", "Amazon"));

		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.SampleStudio.BizVizAuto",
				opened(apps, card((RecyclerView) apps.findViewById(R.id.appList), 0), R.id.storeButton));
	}

	@Test
	public void callersWithoutAStoreGetAndroidLinks() {
		MoreAppsByDeveloperActivity apps = launch(MoreAppsByDeveloperActivity.class,
				new Intent(context, MoreAppsByDeveloperActivity.class).putExtra("IsUserDefinedThemeSupported", true));

		assertEquals("market://details?id=com.SampleStudio.BizVizAuto",
				opened(apps, card((RecyclerView) apps.findViewById(R.id.appList), 0), R.id.storeButton));
	}

	@Test
	public void rateMeOpensTheAppsStorePage() {
		MyThoughts main = launch(MyThoughts.class);

		main.onOptionsItemSelected(item(R.id.menu_rateme));

		// Rate Me opens this app's own store page.
		assertEquals("market://details?id=com.RalriNor.myThoughts", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedbackHandsAMailWithTheAppsNameToTheMailApp() {
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_feedback));
		FeedbackActivity feedback = next(main, FeedbackActivity.class);

		// FeedbackActivity starts the mail intent as soon as it opens.
		Intent mail = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The data is a bare mailto: scheme, and the subject names the app.
		assertEquals("mailto:", mail.getDataString());
		assertEquals("My Thoughts Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The activity finishes after handing the mail off.
		assertTrue(feedback.isFinishing());
	}
}
