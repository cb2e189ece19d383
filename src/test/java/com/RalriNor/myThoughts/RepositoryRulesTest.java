/*
 * Tests ThoughtRepository directly, without any screen. open() keeps the repository in a field so
 * that close() releases it after each test. walk() records the current name and then each name
 * after moveToNext, count + 1 names in all. From the calls here, loadThoughts takes the display
 * mode (1 for favorites only), the id of the thought to start at and the sort setting (1 for name
 * order), and the cursor wraps at both ends.
 */
package com.RalriNor.myThoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of ThoughtRepository and ThoughtDatabaseHelper that the screens rest on. */
public class RepositoryRulesTest extends AppTestBase {

	private ThoughtRepository repository;

	@After
	public void close() {
		// Tests that never call open() leave the field null.
		if (repository != null) {
			repository.close();
		}
	}

	private ThoughtRepository open() {
		repository = new ThoughtRepository(context).open();
		return repository;
	}

	/** The names met from the current thought on, moving with Next count times. */
	private List<String> walk(int count) {
		List<String> names = new ArrayList<String>();
		names.add(repository.getCurrentName());
		for (int i = 0; i < count; i++) {
			repository.moveToNext();
			names.add(repository.getCurrentName());
		}
		return names;
	}

	@Test
	public void loadThoughtsFiltersFavoritesAndSortsByDateOrName() {
		long[] ids = seed("b", "a", "c");
		// setFavorite takes the flag first and then the id.
		open().setFavorite(1, ids[0]);
		repository.setFavorite(1, ids[2]);

		repository.loadThoughts(0, ids[0], 0);
		// Sort 0 keeps the stored order b, a, c, then wraps back to b.
		assertEquals(Arrays.asList("b", "a", "c", "b"), walk(3));
		repository.loadThoughts(0, ids[0], 1);
		// Sort 1 is name order starting at b: b, c, a, then b again.
		assertEquals(Arrays.asList("b", "c", "a", "b"), walk(3));
		repository.loadThoughts(1, ids[2], 1);
		assertEquals(2, repository.getCursorCount());
		// Only b and c are favorites, so starting at c in name order the walk is c, b, c.
		assertEquals(Arrays.asList("c", "b", "c"), walk(2));
		repository.moveToPrevious();
		repository.moveToPrevious();
		// Two steps back from c: first b, then a wrap to c.
		assertEquals("c", repository.getCurrentName());
	}

	@Test
	public void toggleFavoriteFlipsTheFlagInBothDisplayModes() {
		long[] ids = seed("one", "two", "three");
		open().loadThoughts(0, ids[1], 0);

		// In mode 0, toggling stars the current thought and stays on it.
		repository.toggleFavorite(0);
		assertEquals("two", repository.getCurrentName());
		assertEquals(1, repository.isCurrentFavorite());
		repository.setFavorite(1, ids[2]);

		repository.loadThoughts(1, ids[2], 0);
		// In favorites mode, unstarring reloads the cursor: "three" drops out and the current
		// thought moves to "two".
		repository.toggleFavorite(1);
		assertEquals(Arrays.asList("0", "1", "0"), column("favorite"));
		assertEquals(1, repository.getCursorCount());
		assertEquals("two", repository.getCurrentName());
	}

	@Test
	public void fixMissingDatesFillsTheTimesUntilADateCannotBeRead() throws Exception {
		// All rows start with millis 0, and the third comes after one with an unreadable date.
		open().database.execSQL("INSERT INTO tblThoughts (name, date_created, date_created_millis) VALUES "
				+ "('dated', 'January 5 2020', 0), ('undated', 'someday', 0), ('later', 'March 1 2021', 0)");

		repository.fixMissingDates();

		long january = new SimpleDateFormat("MMMM d yyyy").parse("January 5 2020").getTime();
		// Only the first row gets a time. The unreadable second row stops the pass, so the third
		// stays 0 even though its date is readable. The expected time uses the same pattern in the
		// default time zone.
		assertEquals(Arrays.asList(String.valueOf(january), "0", "0"), column("date_created_millis"));
	}

	@Test
	public void aVersionOneDatabaseIsUpgraded() {
		// Builds a version 1 database by hand under the name the helper opens, with no
		// date_created_millis column.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("mythoughtss"), null);
		old.execSQL("create table tblCategory(_id integer primary key autoincrement, category text not null);");
		old.execSQL("create table tblThoughts(_id integer primary key autoincrement, name text not null, "
				+ "date_created text, favorite integer default 0, display_id integer default 0, category_id integer);");
		old.execSQL("INSERT INTO tblThoughts (name, date_created) VALUES ('kept', 'May 2 2019')");
		old.setVersion(1);
		old.close();

		// Opening the repository upgrades the database to version 2, and fixMissingDates then
		// fills in the new column.
		open().fixMissingDates();

		assertEquals(Arrays.asList("kept"), storedNames());
		assertEquals(2, repository.database.getVersion());
		// The old row's date text is readable, so its millis are no longer 0.
		assertNotEquals("0", column("date_created_millis").get(0));
	}

	@Test
	public void importRefusesAUriWithoutAPath() {
		// A content URI is refused: the import returns null and shows a toast.
		assertNull(open().importThoughtsFile(context, Uri.parse("content://elsewhere/thoughts.csv")));
		assertEquals("Error processing file selection, try again", toast());
	}
}
