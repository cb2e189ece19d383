package com.RalriNor.myThoughts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Large-layout provider. It looks up widget ids for this class only, but uses the same
 * MyThoughtsWidgetService as MyThoughtsWidget.
 */
public class MyThoughtsWidgetLarge   extends AppWidgetProvider {

	/**
	 * Built the same way as MyThoughtsWidget.createPendingIntent; keep the two in step, since both
	 * target the same service.
	 */
	private static PendingIntent createPendingIntent(Context context, String action, int widgetId) {
		Intent intent = new Intent(context, MyThoughtsWidgetService.class);
		intent.setAction(action);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

		// The Uri factory method appends the action and widgetId to the Uri.
		// This is done because PendingIntents
		// are considered equal if they have the same operation, action, data,
		// categories, components, and flags, but NOT if any of their extras are
		// different.
		// So in order to differentiate extras, we must add them to the Uri.
		Uri data = Uri.withAppendedPath(Uri.parse("widget://widget/id/#" + action + widgetId), String.valueOf(widgetId));
		intent.setData(data);

		return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// let the service handle the updates
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// When the user deletes the widget, delete the preference associated with it.
		for (int appWidgetId : appWidgetIds) {
			// delete the alarm associated with the widget.
			PendingIntent pi = createPendingIntent(context, "update", appWidgetId);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pi);

			// Per-widget preferences file, e.g. "QuotePreferences7" for widget id 7.
			SharedPreferences settings = context.getSharedPreferences("QuotePreferences" + appWidgetId, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.clear();
			editor.commit();
		}
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		// user deletes all widgets of this type, stop the service
		context.stopService(new Intent(context, MyThoughtsWidgetService.class));
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		// first widget created, ask the service to update each widget.
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyThoughtsWidgetLarge.class));

		for (int i = 0; i < appWidgetIds.length; i++) {
			PendingIntent pi = createPendingIntent(context, "update", appWidgetIds[i]);
			try {
				pi.send();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();
			}
		}
	}
}
