/*
 * Rewrites the description text on every progress change, whether the user or code moved the bar;
 * touch start and stop do nothing.
 */
package com.RalriNor.myThoughts;

import android.widget.SeekBar;
import android.widget.TextView;

/*
 * Shows the chosen update frequency as the seek bar moves.
 */
final class UpdateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ConfigureWidgetUpdate activity;
	final TextView description;

	UpdateSeekBarListener(ConfigureWidgetUpdate activity, TextView description) {
		this.activity = activity;
		this.description = description;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only the number is shown, with no unit: a progress of 30 reads "Display A New Quote
		// Every 30".
		description.setText("Display A New Quote Every " + String.valueOf(progress));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
