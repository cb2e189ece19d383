/*
 * Covers both thought editors: CreateThought, reached from the dialog the main screen shows when
 * nothing is stored, and EditThought, reached from the main menu. enter() types into the shared
 * text field, presses OK and idles the looper. message() returns the text of the refusal dialog
 * and asserts that the dialog is showing. Each line of the field is one thought, blank lines are
 * dropped, and a refused entry leaves the store untouched.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** CreateThought from the first-run dialog and EditThought from the main menu. */
public class EditorsTest extends AppTestBase {

	private static void enter(Activity editor, String text) {
		((EditText) editor.findViewById(R.id.etThoughtsList)).setText(text);
		editor.findViewById(R.id.buttonOK).performClick();
		// Lets any dialog or finish posted by the OK click take effect.
		ShadowLooper.idleMainLooper();
	}

	private static String message() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void firstRunDialogCreatesOneThoughtPerLine() {
		MyThoughts main = launch(MyThoughts.class);
		AlertDialog firstRun = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("You don't have any saved thoughts.  Create one now", shadowOf(firstRun).getMessage().toString());
		firstRun.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		CreateThought create = next(main, CreateThought.class);

		// Blank lines, trailing ones included, produce no thought, so these four newline-separated
		// pieces give two thoughts.
		enter(create, "first line\n\nsecond line\n\n");

		assertEquals(Arrays.asList("first line", "second line"), storedNames());
		assertTrue(create.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
		// Passing the editor's result back makes the main screen show one of the new thoughts.
		returnResult(main, create);
		assertTrue(storedNames().contains(shown(main)));
	}

	@Test
	public void emptyNewThoughtIsRefused() {
		CreateThought create = launch(CreateThought.class);
		// Lines holding only spaces count as empty too.
		enter(create, " \n \n");
		assertEquals("Enter one or more thought(s)", message());
		assertEquals(Collections.emptyList(), storedNames());

		// Cancel ends the editor with RESULT_CANCELED and stores nothing.
		create.findViewById(R.id.buttonCancel).performClick();
		assertTrue(create.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(create).getResultCode());
	}

	@Test
	public void editingTheShownThoughtSavesItAndTheMainScreenStaysOnIt() {
		seed("first", "second", "third");
		// Sort setting 1 is name order, so Next visits first, second and third in a fixed cycle.
		prefs().edit().putInt("ThoughtSortBy", 1).commit();
		MyThoughts main = launch(MyThoughts.class);
		// Next wraps around, so this loop ends once "second" comes round.
		while (!shown(main).equals("second")) {
			main.findViewById(R.id.buttonNext).performClick();
		}

		main.onOptionsItemSelected(item(R.id.menu_edit));
		EditThought edit = next(main, EditThought.class);
		// The editor opens holding the thought that was shown.
		assertEquals("second", ((EditText) edit.findViewById(R.id.etThoughtsList)).getText().toString());
		// The trailing newline is dropped, and the stored text is replaced in place with its comma
		// kept.
		enter(edit, "second, edited\n");

		assertEquals(Arrays.asList("first", "second, edited", "third"), storedNames());
		assertTrue(edit.isFinishing());
		returnResult(main, edit);
		// After the result comes back, the main screen stays on the edited thought.
		assertEquals("second, edited", shown(main));
	}

	@Test
	public void emptyAndOverlongEditsAreRefused() {
		seed("kept");
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_edit));
		EditThought edit = next(main, EditThought.class);

		enter(edit, "\n\n");
		assertEquals("Enter one or more thought(s)", message());
		// 201 characters is one past the 200 named in the refusal message.
		char[] tooLong = new char[201];
		Arrays.fill(tooLong, 'x');
		enter(edit, new String(tooLong));
		assertEquals("You can only enter 200", message());

		// Neither refused edit changed the stored thought.
		assertEquals(Arrays.asList("kept"), storedNames());
	}
}
