/*
 * Robolectric tests of the home-screen widget. A widget is created in the shadow AppWidgetManager
 * and configured through ConfigureWidget and its sub-screens. It is then drawn when
 * MyThoughtsWidgetService handles the intent that configuration started. The service is built
 * directly, and onStartCommand is called by hand, first with that intent and then with each
 * alarm's saved intent, so each call stands for one timed update. Deleting the widget through a
 * provider's onDeleted must stop later updates and remove the alarm. The last test sends a widget
 * tap to an already open MyThoughts through onNewIntent.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

/** A home-screen widget configured through ConfigureWidget and drawn by MyThoughtsWidgetService. */
public class WidgetTest extends AppTestBase {

	@Test
	public void aConfiguredWidgetShowsTheThoughtsInTurnUntilItIsDeleted() {
		seed("first", "second");
		AppWidgetManager widgets = AppWidgetManager.getInstance(context);
		int widgetId = shadowOf(widgets).createWidget(MyThoughtsWidgetLarge.class, R.layout.widget);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(context, MyThoughtsWidgetLarge.class);
		shadowOf(widgets).putWidgetInfo(widgetId, info);
		// The widget id reaches ConfigureWidget in the standard EXTRA_APPWIDGET_ID extra.
		ConfigureWidget configure = launch(ConfigureWidget.class, new Intent(context, ConfigureWidget.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));

		configure.findViewById(R.id.widgetUpdateFrequency).performClick();
		ConfigureWidgetUpdate frequency = next(configure, ConfigureWidgetUpdate.class);
		// The frequency text starts at 30.
		assertEquals("Display A New Quote Every 30", text(frequency.getWindow().getDecorView(), R.id.widgetUpdateText));
		((SeekBar) frequency.findViewById(R.id.widgetUpdateSeekBar)).setProgress(5);
		((RadioButton) frequency.findViewById(R.id.widgetUpdateHours)).setChecked(true);
		// Progress 5 with Hours checked reads 5, and the alarm checked later is set 5 hours ahead.
		assertEquals("Display A New Quote Every 5", text(frequency.getWindow().getDecorView(), R.id.widgetUpdateText));
		frequency.findViewById(R.id.okbutton).performClick();
		returnResult(configure, frequency);

		configure.findViewById(R.id.widgetBackground).performClick();
		WidgetBackgroundSelector backgrounds = next(configure, WidgetBackgroundSelector.class);
		// Background grid item 2 is expected to draw the widget as back_blue.
		shadowOf((GridView) backgrounds.findViewById(R.id.widgetBackgroundGridView)).performItemClick(2);
		returnResult(configure, backgrounds);

		configure.findViewById(R.id.okButton).performClick();
		// A widget host keeps a newly added widget only on RESULT_OK. Pressing OK also starts the
		// update service, whose intent is fetched next.
		assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
		Intent update = shadowOf((android.app.Application) context).getNextStartedService();
		MyThoughtsWidgetService service = Robolectric.buildService(MyThoughtsWidgetService.class, update).create().get();
		// The start ids 1, 2 and 3 number the three updates this test runs.
		service.onStartCommand(update, 0, 1);

		View widget = shadowOf(widgets).getViewFor(widgetId);
		String shownFirst = text(widget, R.id.widgetText);
		// The first thought shown may be either seeded one, so the test only checks that it is one
		// of them.
		assertTrue(Arrays.asList("first", "second").contains(shownFirst));
		assertEquals(R.drawable.back_blue, shadowOf(widget.findViewById(R.id.widgetLayout).getBackground()).getCreatedFromResId());
		// The widget text is limited to 6 lines.
		assertEquals(6, ((TextView) widget.findViewById(R.id.widgetText)).getMaxLines());
		// A tap on the widget layout must start MyThoughts with the shown thought in the "Thought"
		// extra.
		widget.findViewById(R.id.widgetLayout).performClick();
		Intent tap = shadowOf((android.app.Application) context).getNextStartedActivity();
		assertEquals(MyThoughts.class.getName(), tap.getComponent().getClassName());
		assertEquals(shownFirst, tap.getStringExtra("Thought"));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm is expected 5 hours from now, 5 × 3,600,000 ms = 18,000,000 ms, with a
		// minute's tolerance for time passing during the test.
		assertEquals(System.currentTimeMillis() + 5 * AlarmManager.INTERVAL_HOUR, alarm.triggerAtTime, 60000);

		// Firing the alarm's saved intent is the next timed update. With two thoughts, it must
		// show the other one.
		service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 2);
		String shownNext = text(shadowOf(widgets).getViewFor(widgetId), R.id.widgetText);
		assertNotEquals(shownFirst, shownNext);
		// The alarm set by that update is kept, so it can still be fired after the widget is
		// deleted.
		alarm = alarms.getNextScheduledAlarm();

		// After onDeleted, a late update must leave the text unchanged and schedule no new alarm.
		new MyThoughtsWidgetLarge().onDeleted(context, new int[] { widgetId });
		service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 3);
		assertEquals(shownNext, text(shadowOf(widgets).getViewFor(widgetId), R.id.widgetText));
		assertEquals(null, alarms.peekNextScheduledAlarm());
	}

	@Test
	public void deletingAWidgetCancelsItsUpdateAlarm() {
		seed("first");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		// The small and the large provider go through the same steps in turn.
		for (AppWidgetProvider provider : new AppWidgetProvider[] { new MyThoughtsWidget(), new MyThoughtsWidgetLarge() }) {
			int widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(provider.getClass(), R.layout.widget);
			// Clearing started services makes getNextStartedService return this round's update
			// intent rather than the previous provider's.
			shadowOf((android.app.Application) context).clearStartedServices();
			launch(ConfigureWidget.class, new Intent(context, ConfigureWidget.class)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).findViewById(R.id.okButton).performClick();
			Intent update = shadowOf((android.app.Application) context).getNextStartedService();
			Robolectric.buildService(MyThoughtsWidgetService.class, update).create().get().onStartCommand(update, 0, 1);
			// One update schedules exactly one alarm, and deleting that widget must remove it.
			assertEquals(1, alarms.getScheduledAlarms().size());

			provider.onDeleted(context, new int[] { widgetId });
			assertEquals(0, alarms.getScheduledAlarms().size());
		}
	}

	@Test
	public void aWidgetTapWhileTheAppIsOpenShowsItsThought() {
		seed("first", "second", "third");
		MyThoughts main = launch(MyThoughts.class);

		// A tap intent carrying a Thought and ThoughtMode 1 is handed to onNewIntent, as happens
		// when MyThoughts is already running.
		Intent tap = new Intent(context, MyThoughts.class).putExtra("Thought", "third").putExtra("ThoughtMode", 1);
		main.onNewIntent(tap);

		assertEquals("third", text(main.getWindow().getDecorView(), R.id.tvThought));
		// Handling the tap is expected to leave BackgroundResources.displayMode at 0.
		assertEquals(0, BackgroundResources.displayMode);
	}
}
