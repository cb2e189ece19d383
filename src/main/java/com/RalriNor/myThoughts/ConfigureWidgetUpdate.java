/*
 * Dialog-style screen for choosing how often the widget shows a new quote. It reads
 * UpdateFrequency and UpdateTimePeriod from the launching intent, presets the seek bar, its
 * caption and one of three radio buttons, and then hands the controls to listeners that receive
 * this activity.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class ConfigureWidgetUpdate extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		// Background transparent for menu dialog
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		setContentView(R.layout.configure_widget_update);

		// set the default settings
		int updateFrequency = getIntent().getExtras().getInt("UpdateFrequency") - 1;
		int updateTimePeriod = getIntent().getExtras().getInt("UpdateTimePeriod");

		TextView textUpdateDescription = (TextView) findViewById(R.id.widgetUpdateText);
		SeekBar updateFrequencySeekBar = (SeekBar) findViewById(R.id.widgetUpdateSeekBar);
		updateFrequencySeekBar.setProgress(updateFrequency + 1);
		textUpdateDescription.setText("Display A New Quote Every " + String.valueOf(updateFrequency + 1));

		RadioButton minuteRadioButton = (RadioButton) findViewById(R.id.widgetUpdateMinutes);
		RadioButton hourRadioButton = (RadioButton) findViewById(R.id.widgetUpdateHours);
		RadioButton daysRadioButton = (RadioButton) findViewById(R.id.widgetUpdateDays);

		// All three are cleared first so that exactly one is checked after the switch.
		minuteRadioButton.setChecked(false);
		hourRadioButton.setChecked(false); 
		daysRadioButton.setChecked(false);

		// 1 = hours, 2 = days, anything else = minutes
		switch(updateTimePeriod) {
		case 1:
			hourRadioButton.setChecked(true);
			break;
		case 2: 
			daysRadioButton.setChecked(true);
			break;	
		default:
			minuteRadioButton.setChecked(true);
			break;
		}

		updateFrequencySeekBar.setOnSeekBarChangeListener(new UpdateSeekBarListener(this, textUpdateDescription));

		Button bOk = (Button) findViewById(R.id.okbutton);
		bOk.setOnClickListener(new UpdateOkListener(this));

		Button bCancel = (Button) findViewById(R.id.cancelbutton);
		bCancel.setOnClickListener(new UpdateCancelListener(this));
	}

}
