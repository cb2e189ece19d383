/*
 * Drives the backup and restore screen end to end. open() reaches the screen from the main menu.
 * choose() clicks a backup or restore button, answers the file chooser that button starts with a
 * file URI, and idles the main looper so the work and its toast finish before the asserts run.
 * Backups are read back with CSVReader, and restores get a hand-written CSV file in which each
 * line meets one accept or skip rule.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.ipaulpro.afilechooser.FileChooserActivity;
import com.opencsv.CSVReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

/** BackupRestore from the main menu, with a file chosen in the file chooser. */
public class BackupRestoreTest extends AppTestBase {

	private BackupRestore open() {
		MyThoughts main = launch(MyThoughts.class);
		main.onOptionsItemSelected(item(R.id.menu_data));
		return next(main, BackupRestore.class);
	}

	/** Clicks the button and answers the chooser it opens with the file. */
	private static void choose(BackupRestore screen, int button, File file) {
		screen.findViewById(button).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// Checks that the button really started the file chooser before its answer is faked.
		assertEquals(FileChooserActivity.class.getName(), chooser.getComponent().getClassName());
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// Runs the posted work so the asserts see the finished backup or restore.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backupWritesANameAndDateLineForEveryThought() throws Exception {
		seed("b thought", "a thought, with a comma");
		File file = new File(context.getFilesDir(), "backup.csv");

		choose(open(), R.id.bBackupUserDefined, file);

		// Each record holds a name and its date text. The comma inside the second name stays
		// within its quoted field, so the reader still sees two columns. The expected order puts
		// the second seeded thought first.
		List<String[]> lines = new CSVReader(new FileReader(file)).readAll();
		assertEquals(2, lines.size());
		assertArrayEquals(new String[] { "a thought, with a comma", "Day 1" }, lines.get(0));
		assertArrayEquals(new String[] { "b thought", "Day 0" }, lines.get(1));
		assertEquals("Backup succeeded, number of thoughts saved: 2", toast());
	}

	@Test
	public void anEmptyDatabaseIsNotBackedUp() {
		File file = new File(context.getFilesDir(), "empty.csv");

		choose(open(), R.id.bBackupUserDefined, file);

		// With no thoughts, no file is created at all and the failure toast is shown.
		assertFalse(file.exists());
		assertEquals("Backup failed", toast());
	}

	@Test
	public void restoreAddsNewLinesAndListsTheSkippedOnes() throws Exception {
		seed("Existing");
		File file = new File(context.getFilesDir(), "restore.csv");
		FileWriter writer = new FileWriter(file);
		writer.write("\"From file\",\"January 5 2020\"\n"
				+ "existing\n"
				+ "\"Bad date\",\"someday\"\n"
				+ "one,two,three\n"
				+ "\"\\\\\"\n"
				+ "Undated\n");
		writer.close();

		choose(open(), R.id.bRestoreUserDefined, file);

		assertEquals(Arrays.asList("Existing", "From file", "Undated"), storedNames());
		// The restored date text is stored unchanged.
		assertEquals("January 5 2020", column("date_created").get(1));
		// The summary counts all six lines and lists the skipped lines by their number in the
		// file, starting at 1, with errors and duplicates listed separately.
		assertEquals("Summary:\n6 lines read\n"
				+ "3 line(s) skipped because of errors including line number(s): 3, 4, 5\n"
				+ "1 line(s) skipped because thought already exists including line number(s): 2",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// Worked count: 6 lines read, minus 3 errors and 1 duplicate, leaves 2 placed.
		assertEquals("2 of 6 thoughts from file were placed in application", toast());
	}

	@Test
	public void aRestoreFromAUriWithoutAPathFailsAndLeavesTheDatabaseUsable() {
		BackupRestore screen = open();
		screen.findViewById(R.id.bRestoreUserDefined).performClick();
		// "file:" has no path, so the restore cannot open any file.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:")));
		ShadowLooper.idleMainLooper();

		assertEquals("Issues with file, try again", toast());
		// Seeding afterwards proves the failed restore left the database open and writable.
		seed("after");
		assertEquals(Arrays.asList("after"), storedNames());
	}
}
