/*
 * Robolectric tests of BackgroundSelector, reached from MyThoughts through its change-background
 * menu item; open fires that item and returns the started selector. Each test changes the controls
 * and then presses OK or Cancel. After OK, returnResult(main, selector) is called, so the tests
 * can check both the stored preferences and the main screen's look. select sets a spinner position
 * and then idles the main looper, so the spinner's selection handling has run before the next
 * step.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** BackgroundSelector, the settings screen behind "Change Background". */
public class SettingsTest extends AppTestBase {

	private BackgroundSelector open(MyThoughts main) {
		main.onOptionsItemSelected(item(R.id.menu_changebackground));
		return next(main, BackgroundSelector.class);
	}

	private static void select(BackgroundSelector selector, int spinner, int position) {
		((Spinner) selector.findViewById(spinner)).setSelection(position);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void colorPickedAndConfirmedIsStoredAndShown() {
		seed("colourful");
		MyThoughts main = launch(MyThoughts.class);
		BackgroundSelector selector = open(main);

		selector.findViewById(R.id.buttonColorPicker).performClick();
		// The colour picker opens as a dialog. Idling first lets it show, so it can be fetched as
		// the latest dialog.
		ShadowLooper.idleMainLooper();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		long now = SystemClock.uptimeMillis();
		// The down and up events share one time and one point, x = width - 1 and y = 1, so the
		// picker sees a tap there rather than a drag.
		square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, square.getWidth() - 1, 1, 0));
		square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, square.getWidth() - 1, 1, 0));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		selector.findViewById(R.id.okButtonBackgroundSelector).performClick();
		returnResult(main, selector);

		// Top right of the saturation and brightness square, on the starting hue: a bright red.
		int color = prefs().getInt("QuoteTextColorIndex1", 0);
		// Each channel is allowed a tolerance of 2, because a point one pixel in from the corner
		// need not give exactly 255, 0, 0.
		assertEquals(0xFF, (color >> 16) & 0xFF, 2);
		assertEquals(0, (color >> 8) & 0xFF, 2);
		assertEquals(0, color & 0xFF, 2);
		// The main screen's thought text takes the stored colour once the result is back.
		assertEquals(color, ((TextView) main.findViewById(R.id.tvThought)).getCurrentTextColor());
	}

	@Test
	public void chosenSettingsAreStoredOnOkAndTheMainScreenTakesThem() {
		seed("bold and large");
		MyThoughts main = launch(MyThoughts.class);
		BackgroundSelector selector = open(main);

		// Grid item 3 is expected to be stored as index 3 and shown on the main layout as
		// widgetbackground3.
		shadowOf((GridView) selector.findViewById(R.id.backgroundGridView)).performItemClick(3);
		select(selector, R.id.fontSizeSelector, 2);
		select(selector, R.id.fontFaceSelector, 2);
		select(selector, R.id.sortBy, 1);
		selector.findViewById(R.id.okButtonBackgroundSelector).performClick();
		returnResult(main, selector);

		assertEquals(3, prefs().getInt("QuoteBackgroundIndex", -1));
		assertEquals(2, prefs().getInt("QuoteTextFontSize", -1));
		assertEquals(2, prefs().getInt("QuoteTextFontFace", -1));
		assertEquals(1, prefs().getInt("ThoughtSortBy", -1));
		TextView thought = (TextView) main.findViewById(R.id.tvThought);
		assertEquals(R.drawable.widgetbackground3,
				shadowOf(main.findViewById(R.id.mainLayout).getBackground()).getCreatedFromResId());
		// Dividing the pixel size by scaledDensity turns it back into sp. Font size position 2 is
		// expected to give 56 sp.
		assertEquals(56f, thought.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		// Font face position 2 is expected to give a bold typeface.
		assertEquals(Typeface.BOLD, thought.getTypeface().getStyle());
		// Sort position 1 is read straight from the main screen's sortMode field.
		assertEquals(1, main.sortMode);
	}

	@Test
	public void cancelStoresNothing() {
		MyThoughts main = launch(MyThoughts.class);
		BackgroundSelector selector = open(main);

		select(selector, R.id.fontSizeSelector, 0);
		shadowOf((GridView) selector.findViewById(R.id.backgroundGridView)).performItemClick(5);
		// Cancel is pressed and no result is returned. Neither the font size nor the background
		// chosen before it may reach the preferences.
		selector.findViewById(R.id.cancelButtonBackgroundSelector).performClick();

		assertFalse(prefs().contains("QuoteTextFontSize"));
		assertFalse(prefs().contains("QuoteBackgroundIndex"));
	}
}
