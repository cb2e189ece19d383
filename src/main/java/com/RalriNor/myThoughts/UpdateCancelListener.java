/*
 * Finishing without setResult returns RESULT_CANCELED with no data to whatever started
 * ConfigureWidgetUpdate.
 */
package com.RalriNor.myThoughts;

import android.view.View;

final class UpdateCancelListener implements View.OnClickListener {
	final ConfigureWidgetUpdate activity;

	UpdateCancelListener(ConfigureWidgetUpdate activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// No result is set, so ConfigureWidget keeps its values.
		activity.finish();
	}
}
