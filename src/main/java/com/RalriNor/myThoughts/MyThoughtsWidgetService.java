/*
 * Runs as a started service. Each "update" intent carries one widget id: the service reads that
 * widget's own preferences, shows its next thought through RemoteViews, and arms an alarm for the
 * following update. A WidgetState per widget, kept in a SparseArray, holds an open
 * ThoughtRepository and the last thought id across updates, so the sequence continues from call to
 * call. The repositories close when a widget turns out to be unconfigured or when the service is
 * destroyed.
 */
package com.RalriNor.myThoughts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.RemoteViews;

/**
 * Draws the home screen widgets. Each "update" shows a widget's next thought with that widget's
 * own settings and sets the alarm for the update after it.
 */
public class MyThoughtsWidgetService extends Service {

	/**
	 * Text sizes in sp for the fontSizeSelector_array positions: small, medium, large.
	 */
	private static final int[] textSizes = { 14, 18, 24 };

	/**
	 * Keyed by appWidgetId; entries are removed only when a widget is found unconfigured.
	 */
	private final SparseArray<WidgetState> states = new SparseArray<WidgetState>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "update".equals(intent.getAction())) {
			updateWidget(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
		}
		return START_NOT_STICKY;
	}

	private void updateWidget(int appWidgetId) {
		// The widget's own file, as WidgetOkListener writes it and onDeleted clears it.
		SharedPreferences prefs = getSharedPreferences("QuotePreferences" + appWidgetId, MODE_PRIVATE);
		WidgetState state = states.get(appWidgetId);
		// An unconfigured widget gets no views and no further alarm, which ends its update chain,
		// and its repository is closed.
		if (!prefs.getBoolean("WidgetQuoteConfigured", false)) {
			if (state != null) {
				state.repository.close();
				states.remove(appWidgetId);
			}
			return;
		}
		if (state == null) {
			state = new WidgetState(this, states.size(), appWidgetId);
			states.put(appWidgetId, state);
		}
		// The repository is opened once per widget and reused by later updates.
		if (!state.loaded) {
			state.repository = new ThoughtRepository(this);
			state.repository.open();
			state.loaded = true;
		}

		// Favorites mode without favorites falls back to all thoughts, as MyThoughts does.
		int show = prefs.getInt("WidgetQuoteShow", 0);
		if (show == 1 && state.repository.getFavoriteCount() == 0) {
			show = 0;
		}
		// The first update (thoughtId -1) shows a random thought, each later one the next.
		if (state.repository.loadThoughts(show, state.thoughtId, prefs.getInt("WidgetSortBy", 1))
				&& state.repository.getCursorCount() != 0) {
			if (state.thoughtId != -1) {
				state.repository.moveToNext();
			}
			state.thoughtId = state.repository.getCurrentId();
			AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, buildViews(appWidgetId, prefs, show, state.repository.getCurrentName()));
		}

		int period = prefs.getInt("WidgetQuoteTimePeriod", 0);
		// Period 1 means hours, 2 means days, and any other value means minutes. With the defaults
		// of 30 and 0 this gives 30 × 60000 ms, so the next update comes in 30 minutes.
		long unit = (period == 1) ? AlarmManager.INTERVAL_HOUR : (period == 2) ? AlarmManager.INTERVAL_DAY : 60000L;
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The int frequency times the long unit is computed as a long, so large day counts don't
		// overflow. RTC alarms don't wake a sleeping device. The alarm is set even when no thought
		// could be shown.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + prefs.getInt("WidgetQuoteUpdateFrequency", 30) * unit,
				MyThoughtsWidget.createPendingIntent(this, "update", appWidgetId));
	}

	private RemoteViews buildViews(int appWidgetId, SharedPreferences prefs, int show, String thought) {
		AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
		// A null info falls back to the small widget layout.
		boolean large = info != null && info.provider.getClassName().equals(MyThoughtsWidgetLarge.class.getName());
		RemoteViews views = new RemoteViews(getPackageName(), large ? R.layout.widget_large : R.layout.widget);

		SpannableString text = new SpannableString(thought);
		text.setSpan(new StyleSpan(MyThoughts.toTypefaceStyle(prefs.getInt("WidgetQuoteTextFontStyle", 0))), 0, text.length(), 0);
		views.setTextViewText(R.id.widgetText, text);
		views.setTextColor(R.id.widgetText, prefs.getInt("WidgetQuoteTextColorIndex", Color.WHITE));
		// The size preference is an index that must be 0 to 2; the default of 0 gives 14 sp.
		views.setTextViewTextSize(R.id.widgetText, TypedValue.COMPLEX_UNIT_SP, textSizes[prefs.getInt("WidgetQuoteTextFontSize", 0)]);
		// This is also an index, into the array that WidgetBackgroundGridAdapter draws its grid
		// from.
		views.setInt(R.id.widgetLayout, "setBackgroundResource", BackgroundResources.pickerBackgroundIds[prefs.getInt("WidgetQuoteBackgroundId", 0)]);

		// A tap opens the app at this thought; the request code keeps each widget's intent apart.
		Intent intent = new Intent(this, MyThoughts.class);
		intent.putExtra("Thought", thought);
		intent.putExtra("Author", (String) null);
		intent.putExtra("ThoughtMode", show);
		// FLAG_UPDATE_CURRENT replaces the extras of this widget's existing pending intent, so a
		// tap opens the thought now shown.
		views.setOnClickPendingIntent(R.id.widgetLayout, PendingIntent.getActivity(this, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		return views;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < states.size(); i++) {
			if (states.valueAt(i).loaded) {
				states.valueAt(i).repository.close();
			}
		}
	}
}
