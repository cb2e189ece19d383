/*
 * Configuration screen for one home-screen widget instance. It reads the widget id from the
 * launching intent, sets a cancelled result at once, loads the widget's display settings from
 * QuotePreferences, and wires spinners and buttons to listeners that receive this activity. The
 * fields are the working copy those listeners edit. Two sub-screens return values through
 * onActivityResult: request code 1 for the update interval and 2 for the background.
 * createPendingIntent builds a PendingIntent that starts MyThoughtsWidgetService with an action
 * and a widget id.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class ConfigureWidget extends Activity {

	private Context context;
	/**
	 * Stays INVALID_APPWIDGET_ID when the intent carries no id.
	 */
	int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	/**
	 * An ARGB colour value; the default is white.
	 */
	int quoteTextColor = Color.WHITE; // 0xffffffff;
	int quoteTextFontSize = 0;
	int quoteTextFontStyle = 0;
	int quoteShow = 0; 
	int quoteBackgroundId = 0;
	/**
	 * Count of updateTimePeriod units between quote changes. The stored default is 30, while the
	 * field starts at 0 until onCreate loads it.
	 */
	int updateFrequency = 0;
	/**
	 * Set from the UpdateTimePeriod extra in the update screen's result; ConfigureWidgetUpdate
	 * shows 1 as hours, 2 as days and any other value as minutes.
	 */
	int updateTimePeriod = 0;
	int sortBy = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.configure_widget);

		context = getApplicationContext();

		// Find the widget id from the intent. 
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			widgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID, 
					AppWidgetManager.INVALID_APPWIDGET_ID);

			// Result stays cancelled until the configuration is confirmed.
			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// The id is echoed in the result so the host can match it to the widget being placed.
			setResult(RESULT_CANCELED, resultValue);
		} else {
			// finish only schedules the close, so onCreate carries on, loading settings and
			// building the views.
			finish();
		}
		// get the widget settings
		SharedPreferences settings = 
				getSharedPreferences("QuotePreferences", MODE_PRIVATE);

		quoteTextColor = settings.getInt("WidgetQuoteTextColorIndex", Color.WHITE);
		quoteTextFontSize = settings.getInt("WidgetQuoteTextFontSize", 0);
		quoteTextFontStyle = settings.getInt("WidgetQuoteTextFontStyle", 0);
		quoteShow = settings.getInt("WidgetQuoteShow", 0);
		quoteBackgroundId = settings.getInt("WidgetQuoteBackgroundId", 0);
		updateFrequency = settings.getInt("WidgetQuoteUpdateFrequency", 30);
		updateTimePeriod = settings.getInt("WidgetQuoteTimePeriod", 0);
		// Sort order defaults to position 1 here, unlike the quote screen's 0.
		sortBy = settings.getInt("WidgetSortBy", 1);

		// Fill in the font size spinner
		Spinner fontSizeSelect = (Spinner) findViewById(R.id.widgetFontSizeSelector);
		ArrayAdapter<CharSequence> fontSizeSelectAdapter = 
				ArrayAdapter.createFromResource(this, R.array.fontSizeSelector_array, 
						android.R.layout.simple_spinner_item);

		fontSizeSelectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontSizeSelect.setAdapter(fontSizeSelectAdapter);
		fontSizeSelect.setSelection(quoteTextFontSize);
		fontSizeSelect.setOnItemSelectedListener(new WidgetFontSizeListener(this));

		// Fill in the font style spinner
		Spinner fontStyleSelect = (Spinner) findViewById(R.id.widgetFontstyleSelector);
		ArrayAdapter<CharSequence> fontStyleSelectAdapter = 
				ArrayAdapter.createFromResource(this, R.array.fontStyleSelector_array, 
						android.R.layout.simple_spinner_item);
		fontStyleSelectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontStyleSelect.setAdapter(fontStyleSelectAdapter);
		fontStyleSelect.setSelection(quoteTextFontStyle);
		fontStyleSelect.setOnItemSelectedListener(new WidgetFontFaceListener(this));

		// Fill in the show quotes spinner
		Spinner showQuotesSelector = (Spinner) findViewById(R.id.widgetShowQuotesSelector);
		ArrayAdapter<CharSequence> showQuotesAdapter = 
				ArrayAdapter.createFromResource(this, R.array.showQuotes_array, 
						android.R.layout.simple_spinner_item);
		showQuotesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		showQuotesSelector.setAdapter(showQuotesAdapter);
		showQuotesSelector.setSelection(quoteShow);
		showQuotesSelector.setOnItemSelectedListener(new WidgetShowQuotesListener(this));

		// Fill in the sort order 
		Spinner sortbyListbox = (Spinner) findViewById(R.id.sortBy);
		ArrayAdapter<CharSequence> adapterSortByList = ArrayAdapter.createFromResource(
				this, R.array.sortArray, android.R.layout.simple_spinner_item);  
		adapterSortByList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortbyListbox.setAdapter(adapterSortByList);
		sortbyListbox.setSelection(sortBy);
		sortbyListbox.setOnItemSelectedListener(new WidgetSortListener(this));

		// Setup onscreen selected items 
		Button bOkay = (Button) findViewById(R.id.okButton);
		bOkay.setOnClickListener(new WidgetOkListener(this));

		Button bCancel = (Button) findViewById(R.id.cancelButton);
		bCancel.setOnClickListener(new WidgetCancelListener(this));

		Button bColor = (Button) findViewById(R.id.widgetColorButton);
		bColor.setOnClickListener(new WidgetColorListener(this));

		Button bFrequency = (Button) findViewById(R.id.widgetUpdateFrequency);
		bFrequency.setOnClickListener(new WidgetFrequencyListener(this));

		Button bBackground = (Button) findViewById(R.id.widgetBackground);
		bBackground.setOnClickListener(new WidgetBackgroundListener(this));
	}

	// For communication between activities
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from request code 1 or 2 changes a field, so a cancelled sub-screen keeps
		// the current values. A result that lacks an extra falls back to 30, 0 or 0.
		if ((requestCode == 1) && (resultCode == RESULT_OK)) {
			updateFrequency = data.getIntExtra("UpdateFrequency", 30);
			updateTimePeriod = data.getIntExtra("UpdateTimePeriod", 0);
		} else if ((requestCode == 2) && (resultCode == RESULT_OK)) {
			quoteBackgroundId = data.getIntExtra("BackgroundID", 0);
		}
	}

	public static PendingIntent createPendingIntent(Context context, String what, int widgetId) {
		Intent intent = new Intent(context, MyThoughtsWidgetService.class);
		intent.setAction(what);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// The data Uri is built from the action and the widget id, so intents for different
		// widgets or actions are not equal under Intent.filterEquals. Without that, request code 0
		// would make them share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its
		// extras.
		intent.setData(Uri.withAppendedPath(Uri.parse(
				"widget://widget/id/#" + what + widgetId), String.valueOf(widgetId)));
		return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

}
