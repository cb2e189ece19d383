/*
 * Sets up the widget background grid with this activity as both selector and context, and hands
 * taps to BackgroundItemClickListener.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Grid of the widget backgrounds; the tapped one goes back to ConfigureWidget as "BackgroundID".
 */
public class WidgetBackgroundSelector extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_background_selector);

		GridView gridview = (GridView) findViewById(R.id.widgetBackgroundGridView);
		gridview.setAdapter(new WidgetBackgroundGridAdapter(this, this));
		// The tapped position is both the adapter's item id and its index into
		// pickerBackgroundIds.
		gridview.setOnItemClickListener(new BackgroundItemClickListener(this));
	}
}
