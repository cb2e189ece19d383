/*
 * Reads ConfigureWidgetUpdate's seek bar and period radio buttons, puts both values in a result
 * intent, and finishes with RESULT_OK.
 */
package com.RalriNor.myThoughts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

/*
 * Sends the chosen frequency and time period (0 minutes, 1 hours, 2 days) back to ConfigureWidget.
 */
final class UpdateOkListener implements View.OnClickListener {
	final ConfigureWidgetUpdate activity;

	UpdateOkListener(ConfigureWidgetUpdate activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SeekBar updateFrequencySeekBar = (SeekBar) activity.findViewById(R.id.widgetUpdateSeekBar);
		// Minutes is the fallback when neither hours nor days is checked. Hours is tested first,
		// so it wins over days.
		int updateTimePeriod = 0;
		if (((RadioButton) activity.findViewById(R.id.widgetUpdateHours)).isChecked())
			updateTimePeriod = 1;
		else if (((RadioButton) activity.findViewById(R.id.widgetUpdateDays)).isChecked())
			updateTimePeriod = 2;

		Intent resultIntent = new Intent();
		// The raw progress goes back, 0 included; no minimum is applied here.
		resultIntent.putExtra("UpdateFrequency", updateFrequencySeekBar.getProgress());
		resultIntent.putExtra("UpdateTimePeriod", updateTimePeriod);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
