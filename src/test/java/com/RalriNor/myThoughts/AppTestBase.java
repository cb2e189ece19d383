/*
 * Base for Robolectric tests. A @Before step takes the application context and resets the shared
 * display mode. Helpers seed rows through ThoughtRepository, read columns back with raw SQL,
 * launch activities, follow started intents and returned results between them, and press dialog
 * buttons. Each step that posts work idles the main looper, so handlers have run before a test
 * asserts.
 */
package com.RalriNor.myThoughts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Seeds the thoughts database and reaches the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Context context;

	@Before
	public void resetSharedMode() {
		context = RuntimeEnvironment.getApplication();
		// A static that the screens share; the test process keeps it between tests.
		BackgroundResources.displayMode = 0;
	}

	/** Stores each thought, one day apart in the given order, and returns their ids. */
	protected long[] seed(String... thoughts) {
		// Each helper opens and closes its own repository, separate from any repository an
		// activity holds.
		ThoughtRepository repository = new ThoughtRepository(context).open();
		long[] ids = new long[thoughts.length];
		for (int i = 0; i < thoughts.length; i++) {
			// Worked example: thought 0 is dated 1000000000000 ms and thought 2 is dated
			// 1000172800000 ms. The long multiply keeps large counts from overflowing.
			ids[i] = repository.createThought("default", thoughts[i], 1000000000000L + i * 86400000L, "Day " + i);
		}
		repository.close();
		return ids;
	}

	protected List<String> storedNames() {
		return column("name");
	}

	protected List<String> column(String name) {
		ThoughtRepository repository = new ThoughtRepository(context).open();
		// The name goes straight into the SQL, so it must be a column of tblThoughts. Ordering by
		// _id matches seed's order, and getString returns numbers as text.
		Cursor cursor = repository.database.rawQuery("SELECT " + name + " FROM tblThoughts ORDER BY _id", null);
		List<String> values = new ArrayList<String>();
		while (cursor.moveToNext()) {
			values.add(cursor.getString(0));
		}
		cursor.close();
		repository.close();
		return values;
	}

	protected SharedPreferences prefs() {
		// This is the app-wide file that Search reads; widget files add the widget id to this
		// name.
		return context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
	}

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup drives the activity through create, start and resume to visible, and idling then
		// runs any work it posted.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		ShadowLooper.idleMainLooper();
		return controller.get();
	}

	protected static <T extends Activity> T launch(Class<T> type) {
		return launch(type, null);
	}

	/** Starts the activity that {@code from} started last, with its intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// Each call takes the next started intent off the queue; if nothing was started, started
		// is null and the call throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
		return launch(type, started);
	}

	/** Hands the result that {@code child}, started by next(), set back to {@code parent}. */
	protected static void returnResult(Activity parent, Activity child) {
		// The child's intent serves as the request key, so this only works when the parent started
		// that intent for a result.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	protected static RoboMenuItem item(int id) {
		return new RoboMenuItem(id);
	}

	/** A context menu item for the list row at position, as a long press makes it. */
	protected static RoboMenuItem rowItem(int id, ListView list, int position) {
		// The row view comes from getChildAt, so lay the list out first with row. The id is the
		// adapter's item id, which Search keeps as the selected thought id.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(
				list.getChildAt(position), position, list.getItemIdAtPosition(position));
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		};
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The thought the main screen shows. */
	protected static String shown(MyThoughts main) {
		return ((TextView) main.findViewById(R.id.tvThought)).getText().toString();
	}

	protected static View row(ListView list, int position) {
		list.measure(0, 0);
		// A 480 by 2000 pixel layout gives the list room to create its rows; child indexes equal
		// adapter positions only while the list is unscrolled.
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(position);
	}

	/** Clicks a button of the dialog shown last and lets its handler run. */
	protected static void answerLatestDialog(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
