/*
 * Stores short text thoughts in SQLite and keeps one shared cursor over them for browsing. open
 * must run first, because every query uses the database it sets. loadThoughts or initThoughts
 * build the shared cursor; the move, read and toggle methods then work on its current row, and
 * each rebuild closes the old cursor. Thoughts come from createThought or importThoughtsFile,
 * which reads a CSV file line by line inside one transaction. Each line passes through importLine,
 * then createThought, then insertThoughtLines, and its outcome is tallied in an ImportReport.
 */
package com.RalriNor.myThoughts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Scanner;

public class ThoughtRepository {

	/**
	 * Also used by ThoughtDatabaseHelper for its log messages.
	 */
	static final String logTag = ThoughtRepository.class.getSimpleName();
	int idColumnIndex;
	public int selectedIndex = 0;
	public int pendingCount = 0;
	private ThoughtDatabaseHelper helper = null;
	/**
	 * Null until open runs. Both ThoughtDatabaseHelper.onCreate and open assign it.
	 */
	SQLiteDatabase database = null;
	/**
	 * The shared browsing cursor. The repository owns it, and each method that replaces it closes
	 * the previous one first.
	 */
	private Cursor cursor = null;
	private final Context context;
	/**
	 * Used both to format new dates and to parse imported ones, so imported dates must read as
	 * full month name, day, then year.
	 */
	private final String datePattern = "MMMM d yyyy";
	/**
	 * Holds the id of the first row added by the latest insertThoughtLines call that added any; it
	 * starts at 1.
	 */
	private int lastInsertedId = 1;
	/**
	 * The order loadThoughts gave the shared cursor, kept for toggleFavorite's requery.
	 */
	private String orderBy = "date_created_millis";

	public ThoughtRepository(Context context) {
		this.context = context;
	}

	// Returns 0 on a database error, 1 for an ignored line, 2 for a duplicate and 3 when the thought was added.
	private int importLine(int lineNumber, String[] entry, int errorCount) {
		// Defaults to the ignored-line outcome, which the early returns and the empty-thought case
		// keep.
		int outcome = 1;
		// trim already removes trailing newlines. stripTrailingNewlines can return null, which the
		// check below handles.
		String thought = stripTrailingNewlines(entry[0].trim());
		SimpleDateFormat dateFmt = new SimpleDateFormat(datePattern);
		long millis;
		String formattedDate;
		// A second field is the date. A single field is dated now, and any other count is ignored.
		if (entry.length == 2) {
			formattedDate = stripTrailingNewlines(entry[1].trim());
			try {
				Date parsed = dateFmt.parse(formattedDate);
				millis = parsed.getTime();
			} catch (ParseException pe) {
				pe.printStackTrace();
				// errorCount caps the messages, so only problems reported before the tenth produce
				// one; counting still happens in the caller.
				if (errorCount < 10) {
					Messages.show("Found illegal date on line number " + lineNumber + ", ignoring");
				}
				return outcome;
			}
		} else if (entry.length == 1) {
			Date now = new Date();
			formattedDate = dateFmt.format(now);
			millis = now.getTime();
		} else {
			if (errorCount < 10) {
				Messages.show("Found multiple entries on line number " + lineNumber + ", ignoring");
			}
			return outcome;
		}
		// A blank first field ends as outcome 1 with no insert.
		if (thought != null && thought.length() != 0) {
			// Matching compares lowercase forms. The text is a parameter, so '%' and '_' in it
			// match only themselves.
			String sql = "SELECT *  FROM tblThoughts WHERE LOWER(name) = ?";
			Cursor cursor = database.rawQuery(sql, new String[] { thought.toLowerCase() });
			boolean exists;
			// A null cursor is treated as no match, so the thought is still added.
			if (cursor != null) {
				if (cursor.getCount() != 0) {
					cursor.close();
					exists = true;
				} else {
					cursor.close();
					exists = false;
				}
			} else {
				Log.e(logTag, "Thought Database Error - Cannot search for thought");
				exists = false;
			}

			if (!exists) {
				// Every imported thought goes into the category named "default".
				long id = createThought("default", thought, millis, formattedDate);
				if (id == -1) {
					Messages.show("Error while adding thought from file on line number " + lineNumber);
					outcome = 0;
				} else {
					outcome = 3;
				}
			} else {
				if (errorCount < 10) {
					Messages.show("Thought on line number " + lineNumber + " already exists, ignoring");
				}
				outcome = 2;
			}
		} else {
			if (errorCount < 10) {
				Messages.show("There is no thought on line number " + lineNumber + ", ignoring");
			}
		}
		return outcome;
	}

	/**
	 * Splits rawText on '\n' and inserts each non-empty piece as its own row with the same
	 * category and date. For example, "a\n\nb" adds two rows and skips the empty middle piece. It
	 * returns the last insert id, 0 if nothing was inserted, or -1 once an insert fails.
	 */
	private long insertThoughtLines(int categoryId, String rawText, long millis, String formattedDate) {
		long insertedId = 0L;
		boolean isFirst = true;
		// A zero time or an empty date means "now", so both columns are always filled together.
		if (millis == 0 || formattedDate == null || formattedDate.equals("")) {
			SimpleDateFormat dateFmt = new SimpleDateFormat(datePattern);
			Date now = new Date();
			formattedDate = dateFmt.format(now);
			millis = now.getTime();
		}
		ContentValues row = new ContentValues();
		Scanner scanner = new Scanner(rawText);
		scanner.useDelimiter("\n");
		try {
			// A failed insert sets insertedId to -1, which ends the loop so that -1 is returned.
			while (scanner.hasNextLine() && insertedId != -1) {
				String line = scanner.next();
				if (line.length() > 0) {
					row.put("name", line);
					row.put("category_id", categoryId);
					row.put("date_created", formattedDate);
					row.put("date_created_millis", millis);
					insertedId = database.insert("tblThoughts", null, row);
					if (insertedId == -1) {
						Log.e(logTag, "Cannot add names to DB, insert fails");
					} else if (isFirst) {
						lastInsertedId = (int) insertedId;
						isFirst = false;
					}
					row.clear();
				}
			}
		} catch (Exception e) {
			Log.e(logTag, "Failure in process thoughts, e=" + e.toString());
		} finally {
			scanner.close();
		}
		return insertedId;
	}

	/**
	 * Scans the shared cursor for the row whose _id matches. If none matches, it leaves the cursor
	 * on the first row, so callers always end on a row when the cursor has any.
	 */
	private void moveToThoughtId(long thoughtId) {
		if (cursor == null || cursor.getCount() == 0) {
			Log.e(logTag, "Error - cursor is null or empty in setCursorToThoughtId");
			return;
		}
		int idIndex = cursor.getColumnIndex("_id");
		if (idIndex == -1) {
			Log.e(logTag, "Requested column doesn't exist");
			return;
		}
		if (cursor.moveToFirst()) {
			boolean found = false;

			while (!cursor.isAfterLast()) {
				if (cursor.getInt(idIndex) == thoughtId) {
					found = true;
					break;
				}
				cursor.moveToNext();
			}

			if (!found && !cursor.moveToFirst()) {
				Log.e(logTag,
						"Thought Database Error - Cannot move cursor to first thought in setCursorToThought");
			}
		} else {
			Log.e(logTag, "Thought Database Error - Cannot move cursor to first thought in setCursorToThought");
		}
	}

	/**
	 * Removes only trailing '\n' characters. Input made only of newlines returns null, for example
	 * "\n\n" leaves i at -1.
	 */
	private static String stripTrailingNewlines(String input) {
		if (input.equals("") || input == null)
			return input;
		int i = input.length() - 1;
		for (; i >= 0 && input.charAt(i) == '\n'; i--);
		return i >= 0 ? input.substring(0, i + 1) : null;
	}

	/**
	 * Returns the _id of the first row the query yields for this exact category text, or -1 on no
	 * match or error. Single quotes are doubled so the name stays inside the SQL literal.
	 */
	public final int findCategoryId(String categoryName) {
		int result = -1;
		try {
			String sql = "SELECT * FROM tblCategory WHERE category ='";
			sql += categoryName.replaceAll("'", "''");
			sql += "'";
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int idIndex = cursor.getColumnIndex("_id");
					if (idIndex == -1) {
						Log.e(logTag, "Requested column doesn't exist");
					} else {
						result = cursor.getInt(idIndex);
					}
				} else {
					Log.e(logTag, "In readCategory id, cannot move to first thought");
				}
				cursor.close();
			} else {
				Log.e(logTag, "In readcategory id, cannot read category");
			}
		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}
		return result;
	}

	/**
	 * Adds a category row and looks its id up again by name, then inserts the thought lines under
	 * that id. It returns insertThoughtLines' result, or -1 if the category insert or the lookup
	 * fails.
	 */
	public final long createThought(String categoryName, String thoughtText, long millis, String formattedDate) {
		long result = -1L;
		ContentValues catValues = new ContentValues();
		catValues.put("category", categoryName);
		// A new category row is inserted on every call, even when the name already exists.
		// findCategoryId then resolves the name to the first matching row.
		long insertedCatId = database.insert("tblCategory", null, catValues);
		if (insertedCatId != -1) {
			int catId = findCategoryId(categoryName);
			if (catId != -1) {
				result = insertThoughtLines(catId, thoughtText, millis, formattedDate);
			}
		} else {
			Log.e(logTag, "Could not put title in DB to create a decsion");
			result = insertedCatId;
		}
		return result;
	}

	/**
	 * Returns a new cursor that the caller owns, sorted by creation time when sortMode is 0 and by
	 * name otherwise. An empty query lists everything; otherwise it does a case-insensitive
	 * substring match with single quotes doubled.
	 */
	public final Cursor searchThoughts(String query, int sortMode) {
		// This local orderBy does not update the field that toggleFavorite reuses.
		String orderBy = sortMode == 0 ? "date_created_millis" : "name";
		String sql = (query == null || query.length() == 0) ?
				"SELECT * FROM tblThoughts ORDER BY " + orderBy + " COLLATE NOCASE ASC" :
				"SELECT * FROM tblThoughts WHERE LOWER(name) LIKE '%" + query.toLowerCase().replaceAll("'", "''") + "%' ORDER BY " + orderBy + " COLLATE NOCASE ASC";

		Cursor cursor = database.rawQuery(sql, null);
		// A non-empty result is returned on its first row, or null if it cannot be moved there. An
		// empty result is returned as it is.
		if (cursor != null && cursor.getCount() != 0 && !cursor.moveToFirst()) {
			Log.e(logTag, "Quote Database Error - Cannot move cursor to first quote in searchQuotes");
			cursor = null;
		}
		return cursor;
	}

	/**
	 * Must run before any other method. getWritableDatabase may trigger the helper's onCreate or
	 * onUpgrade.
	 */
	public final ThoughtRepository open() {
		helper = new ThoughtDatabaseHelper(this, context);
		database = helper.getWritableDatabase();
		return this;
	}

	public final ImportReport importThoughtsFile(Context ctx, Uri dataUri) {
		// Messages must be initialised with this context before the first show call.
		Messages.init(ctx);
		ImportReport report = new ImportReport(this);
		boolean abort = false;
		String filePath = null;
		try {
			filePath = com.ipaulpro.afilechooser.utils.FileUtils.getPath(ctx, dataUri);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			Messages.show("Error processing file selection, try again");
			// Null, not a report, means the selection could not be turned into a path.
			return null;
		}
		Messages.show("Adding user generated thoughts from file: " + filePath);
		// All inserts share one transaction, so a failed insert or an I/O error rolls back every
		// thought added from this file.
		database.beginTransaction();
		CSVReader reader = null;
		int addedCount = 0;
		int errorCount = 0;
		try {
			reader = new CSVReader(new FileReader(new File(filePath)));
			boolean hasNext = false;
			// hasNext is set only when readNext returns null, which ends the loop at end of input.
			// abort ends it after a failed insert.
			while (!hasNext && !abort) {
				String[] lineData = reader.readNext();
				// lineNumber is advanced before the line is checked, so it is 1-based, and it is
				// advanced once more for the final null read.
				report.lineNumber++;
				if (lineData != null) {
					// The lower bound always holds, so only lines with more than two fields take
					// the else branch.
					if (lineData.length >= 0 && lineData.length <= 2) {
						boolean good = true;
						for (int i = 0; i < lineData.length; i++) {
							// A field that is exactly one backslash rejects the whole line before
							// importLine sees it.
							if (lineData[i].length() == 1 && lineData[i].equals("\\")) {
								errorCount++;
								if (errorCount < 10) {
									Messages.show("Line " + report.lineNumber + " contains a backslash character, ignoring");
								}
								report.recordSkippedLine();
								good = false;
								break;
							}
						}
						if (good) {
							// importLine receives the count before this line's own error is added,
							// which decides whether it shows a message.
							int result = importLine(report.lineNumber, lineData, errorCount);
							// Outcome 0 is a failed insert. It aborts the loop so the transaction
							// is rolled back.
							if (result == 0) {
								abort = true;
								errorCount++;
							} else if (result == 1) {
								errorCount++;
								report.recordSkippedLine();
							} else if (result == 2) {
								errorCount++;
								// Duplicates are tallied here rather than through
								// recordSkippedLine, so they count toward errorCount but not
								// rejectedCount.
								if (report.duplicateLineCount < report.maxTrackedLines) {
									report.duplicateLines[report.duplicateLineCount++] = report.lineNumber;
								}
								report.duplicateCount++;
								report.errorCount++;
							} else if (result == 3) {
								addedCount++;
							}
						}
					} else {
						errorCount++;
						if (errorCount < 10) {
							Messages.show("Line " + report.lineNumber + " has the wrong number of items, ignoring");
						}
						report.recordSkippedLine();
					}
				} else {
					Messages.show("Error, can't read Line: " + report.lineNumber + ", fix this issue and try again");
					hasNext = true;
				}
			}
		} catch (IOException | RuntimeException ioe) {
			// A path that cannot be opened or a line that fails ends here too, so the
			// transaction below is still ended and the reader closed.
			ioe.printStackTrace();
			Log.e(logTag, "Issues with file, try again");
			Messages.show("Issues with file, try again");
			abort = true;
		}
		// Commits only when nothing aborted. endTransaction then either commits or rolls back.
		if (!abort) {
			database.setTransactionSuccessful();
		}
		// The transaction is ended before the reader is closed, so a close failure cannot leave it
		// open. It only suppresses the summary message.
		database.endTransaction();
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
				abort = true;
			}
		}
		if (!abort) {
			// lineNumber counts the final null read as well. For example, a three-line file with
			// one duplicate ends at 4 and reports "2 of 3".
			Messages.show(addedCount + " of " + (report.lineNumber - 1) + " thoughts from file were placed in application");
		}
		return report;
	}

	/**
	 * Reads from a cursor the caller passes, not the shared one, and returns null when that cursor
	 * is null or has no name column.
	 */
	public final String getThoughtName(Cursor cursor) {
		String result = null;
		if (cursor != null) {
			int colIndex = cursor.getColumnIndex("name");
			if (colIndex == -1) {
				Toast.makeText(context, "Sorry, can't read the thought", Toast.LENGTH_LONG).show();
			} else {
				result = cursor.getString(colIndex);
			}
		}
		return result;
	}

	/**
	 * The id is quoted as text. Column affinity in SQLite still matches it against the integer
	 * _id.
	 */
	public final void setFavorite(int flag, long thoughtId) {
		database.execSQL("UPDATE tblThoughts SET favorite='" + flag + "' WHERE _id='" + thoughtId + "'");
	}

	/**
	 * Single quotes in the new name are doubled so the SQL literal stays closed.
	 */
	public final void renameThought(int thoughtId, String newName) {
		database.execSQL(
				"UPDATE tblThoughts SET name='" + newName.replaceAll("'", "''") + "' WHERE _id='" + thoughtId + "'");
	}

	/**
	 * Rebuilds the shared cursor over all thoughts in creation order and positions it. An id of -1
	 * picks a random row; any other id goes through moveToThoughtId.
	 */
	public final boolean initThoughts(int thoughtId) {
		if (cursor != null) {
			cursor.close();
		}
		cursor = null;
		try {
			cursor = database.query("tblThoughts", null, null, null, null, null, "date_created_millis");
			if (cursor != null) {
				int count = cursor.getCount();
				// An empty table still counts as success; the cursor is left before the first row.
				if (count == 0) {
					return true;
				}

				if (thoughtId == -1) {
					Random rand = new Random();
					int pos = rand.nextInt(count);
					// If the random position cannot be reached, it falls back to the first row and
					// fails only if that also fails.
					if (!cursor.moveToPosition(pos) && !cursor.moveToFirst()) {
						Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
						return false;
					}
				} else {
					moveToThoughtId(thoughtId);
				}
				return true;
			} else {
				Log.e(logTag, "Thoughts Database Error - Thoughts cursor is null");
				return false;
			}
		} catch (Exception e) {
			Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
			Toast.makeText(context, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * Works like initThoughts, but keeps only favorites when filterFavorites is 1 and sorts by
	 * name unless sortMode is 0.
	 */
	public final boolean loadThoughts(int filterFavorites, long thoughtId, int sortMode) {
		String where = filterFavorites == 1 ? "favorite='1'" : null;
		if (cursor != null) {
			cursor.close();
		}
		cursor = null;
		// Saved before the query so toggleFavorite can requery in the same order.
		orderBy = sortMode == 0 ? "date_created_millis" : "name";

		try {
			cursor = database.query("tblThoughts", null, where, null, null, null, orderBy);
			if (cursor != null) {
				int count = cursor.getCount();
				if (count == 0) {
					return true;
				}

				if (thoughtId == -1) {
					Random rand = new Random();
					int pos = rand.nextInt(count);
					if (!cursor.moveToPosition(pos) && !cursor.moveToFirst()) {
						Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
						return false;
					}
				} else {
					moveToThoughtId(thoughtId);
				}
				return true;
			} else {
				Log.e(logTag, "Thoughts Database Error - Thoughts cursor is null");
				return false;
			}
		} catch (Exception e) {
			Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
			Toast.makeText(context, "Sorry, having a problem with the database, try to exit and start application again.  If that doesn't work reinstall application.", Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * True when at least one row was removed, false when no row had that id.
	 */
	public final boolean deleteThought(long thoughtId) {
		return database.delete("tblThoughts", "_id=" + thoughtId, null) != 0;
	}

	/**
	 * Like getThoughtName, but reads date_created from the caller's cursor.
	 */
	public final String getThoughtDate(Cursor cursor) {
		String result = null;
		if (cursor != null) {
			int colIndex = cursor.getColumnIndex("date_created");
			if (colIndex == -1) {
				Toast.makeText(context, "Sorry, can't read the thoughts date", Toast.LENGTH_LONG).show();
			} else {
				result = cursor.getString(colIndex);
			}
		}
		return result;
	}

	/**
	 * helper is set only by open, so open must have run before this.
	 */
	public final void close() {
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
		helper.close();
	}

	/**
	 * Flips the favorite flag of the current row and then requeries in the order loadThoughts gave.
	 * Showing all thoughts, the cursor stays on the same thought; showing favorites, it keeps the
	 * old position, or the first row when that is past the end.
	 */
	public final void toggleFavorite(int filterFavorites) {
		// The flag and id are read before the update because the shared cursor does not see the
		// change until it is requeried. The cursor must be on a row.
		int favIndex = cursor.getInt(cursor.getColumnIndex("favorite"));
		int thoughtId = cursor.getInt(cursor.getColumnIndex("_id"));
		int newFav = favIndex == 1 ? 0 : 1;
		database.execSQL("UPDATE tblThoughts SET favorite='" + newFav + "' WHERE _id='" + thoughtId + "'");
		// In the all-thoughts view the toggled row is still present, so the cursor returns to it
		// by id.
		if (filterFavorites == 0) {
			try {
				if (cursor != null) {
					cursor.close();
				}
				cursor = null;
				cursor = database.query("tblThoughts", null, null, null, null, null, orderBy);
				moveToThoughtId(thoughtId);
			} catch (Exception e) {
				Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
			}
		} else {
			// Captured before the cursor is closed, since the new favorites cursor has no position
			// of its own.
			int now = cursor.getPosition();
			try {
				if (cursor != null) {
					cursor.close();
				}
				cursor = null;
				cursor = database.query("tblThoughts", null, "favorite='1'", null, null, null, orderBy);
				if (cursor != null) {
					int total = cursor.getCount();
					if (total == 0) {
						Toast.makeText(context, "Sorry, there aren't any favorite thoughts available", Toast.LENGTH_LONG).show();
						return;
					}

					// For example, on position 3 of 4 favorites, unfavoriting leaves 3 rows.
					// Position 3 is then out of range, so the cursor goes to 0.
					int target = now >= 0 && now < total ? now : 0;
					if (!cursor.moveToPosition(target) && !cursor.moveToFirst()) {
						Toast.makeText(context, "Sorry, there was an error when trying to get your favorites", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				Log.e(logTag, "Thought Database Error - Cannot initialize favorite thoughts");
				Toast.makeText(context, "Sorry, can't initialize your favorites", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Returns true when the shared cursor stops on an exact, case-sensitive name match. It also
	 * returns true when it falls back to the first row after no match, and false only when the
	 * cursor has no first row.
	 */
	public final boolean moveToThoughtNamed(String targetName) {
		boolean result = false;
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				// getCurrentName runs a COUNT query on each row it checks, so the cost grows with
				// the cursor's size.
				String name = getCurrentName();
				if (targetName.equals(name)) {
					return true;
				}
				cursor.moveToNext();
			}
			if (!cursor.moveToFirst()) {
				Log.e(logTag,
						"Thought Database Error - Cannot move cursor to first thought in setCursorToThought");
			} else {
				result = true;
			}
		} else {
			Log.e(logTag, "Thought Database Error - Cannot move cursor to first thought in setCursorToThought");
		}
		return result;
	}

	/**
	 * Returns lastInsertedId, the id of a thought row rather than of a category row.
	 */
	public final int getCategoryId() {
		return lastInsertedId;
	}

	/**
	 * Counts every row in the table, whatever filter the shared cursor uses.
	 */
	public final long getThoughtCount() {
		SQLiteStatement stmt = database.compileStatement("SELECT COUNT(*) FROM tblThoughts");
		long count = stmt.simpleQueryForLong();
		stmt.close();
		return count;
	}

	/**
	 * Returns -1 when the shared cursor is past its last row; otherwise it reads column
	 * idColumnIndex.
	 */
	public final long getCurrentId() {
		return !cursor.isAfterLast() ? cursor.getLong(idColumnIndex) : -1L;
	}

	/**
	 * Steps back one row and wraps to the last row when already on the first. It returns false
	 * only when the wrap also fails.
	 */
	public final boolean moveToPrevious() {
		boolean result = false;
		if (!cursor.moveToPrevious()) {
			if (!cursor.moveToLast()) {
				Log.e(logTag, "Thought Database Error - Cannot move to last thought");
			} else {
				result = true;
			}
		} else if (cursor.isBeforeFirst() && !cursor.moveToLast()) {
			Log.e(logTag, "Thought Database Error - Cannot move to last thought");
		} else {
			result = true;
		}
		return result;
	}

	public final String getCurrentName() {
		String result = null;
		// Emptiness is judged from the whole table, not the shared cursor, so a filtered, empty
		// cursor still reaches getString.
		if (cursor != null && getThoughtCount() != 0) {
			int colIndex = cursor.getColumnIndex("name");
			if (colIndex == -1) {
				Toast.makeText(context, "Sorry, can't read the thought", Toast.LENGTH_LONG).show();
			} else {
				result = cursor.getString(colIndex);
			}
		}
		return result;
	}

	public final String getCurrentDate() {
		String result = null;
		if (cursor != null && getThoughtCount() != 0) {
			int colIndex = cursor.getColumnIndex("date_created");
			if (colIndex == -1) {
				Toast.makeText(context, "Sorry, can't read the thoughts date", Toast.LENGTH_LONG).show();
			} else {
				result = cursor.getString(colIndex);
			}
		}
		return result;
	}

	/**
	 * Steps forward one row and wraps to the first row past the end. It returns false only when
	 * that move fails.
	 */
	public final boolean moveToNext() {
		boolean result = false;
		if (!cursor.moveToNext()) {
			if (!cursor.moveToFirst()) {
				Log.e(logTag, "Thought Database Error - Cannot move to first thought");
			} else {
				result = true;
			}
		} else if (cursor.isAfterLast() && !cursor.moveToFirst()) {
			Log.e(logTag, "Thought Database Error - Cannot move to first thought");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Uses its own cursor and closes it, so the shared cursor is untouched.
	 */
	public final int getFavoriteCount() {
		Cursor favCursor = database.query("tblThoughts",
				null,
				"favorite='1'",
				null,
				null,
				null,
				null);
		if (favCursor != null) {
			int count = favCursor.getCount();
			favCursor.close();
			return count;
		} else {
			Log.e(logTag, "Error - Cannot get favorite count");
			return 0;
		}
	}

	/**
	 * Gives 0 before loadThoughts or initThoughts has built a cursor.
	 */
	public final int getCursorCount() {
		return cursor != null ? cursor.getCount() : 0;
	}

	/**
	 * Fills date_created_millis for rows where it is 0, such as rows present when the upgrade
	 * added the column, by parsing date_created with datePattern.
	 */
	public final void fixMissingDates() {
		Cursor tempCursor = null;
		try {
			tempCursor = database.query("tblThoughts", null, "date_created_millis='0'", null, null, null, null);
			if (tempCursor == null) {
				Log.e(logTag, "Thoughts Database Error - Thoughts cursor is null in fixdates");
				return;
			}
			// No rows to fix also ends here, after closing the cursor.
			if (!tempCursor.moveToFirst()) {
				Log.e(logTag, "Thought Database Error - Cannot move to first in fixdates");
				tempCursor.close();
				return;
			}
		} catch (Exception e) {
			Log.e(logTag, "Thought Database Error - Cannot initialize thoughts in fixdates");
			return;
		}

		int idIndex = tempCursor.getColumnIndex("_id");
		if (idIndex == -1) {
			Log.e(logTag, "Thought Database Error - can't get thought id column");
			return;
		}
		int dateIndex = tempCursor.getColumnIndex("date_created");
		if (dateIndex == -1) {
			Log.e(logTag, "Thought Database Error - can't get date column");
			return;
		}

		SimpleDateFormat fmt = new SimpleDateFormat(datePattern);
		while (!tempCursor.isAfterLast()) {
			long id = tempCursor.getLong(idIndex);
			String rawDate = tempCursor.getString(dateIndex);
			Date parsed;
			try {
				// The first date that cannot be parsed stops the whole pass, so the rows after it
				// stay at 0.
				parsed = fmt.parse(rawDate);
			} catch (ParseException pe) {
				pe.printStackTrace();
				if (tempCursor != null) {
					tempCursor.close();
				}
				return;
			}
			try {
				database.execSQL("UPDATE tblThoughts SET date_created_millis='" + parsed.getTime() + "' WHERE _id='" + id + "'");
			} catch (SQLException se) {
				se.printStackTrace();
			}
			tempCursor.moveToNext();
		}

		if (tempCursor != null) {
			tempCursor.close();
		}
	}

	/**
	 * Returns a new cursor sorted by name on its first row, which the caller must close. It
	 * returns null when the table is empty or the query fails.
	 */
	public final Cursor getAllThoughtsByName() {
		Cursor result = null;
		try {
			result = database.query("tblThoughts", null, null, null, null, null, "name");
			if (result == null) {
				Log.e(logTag, "Thoughts Database Error - Thoughts cursor is null");
				result = null;
			} else if (!result.moveToFirst()) {
				Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
				result.close();
				result = null;
			}
		} catch (Exception e) {
			Log.e(logTag, "Thought Database Error - Cannot initialize thoughts");
			result = null;
		}
		return result;
	}

	/**
	 * Returns the current row's favorite flag, 0 or 1 as written by the toggle, or 0 when the
	 * column cannot be found.
	 */
	public final int isCurrentFavorite() {
		int result = 0;
		int colIndex = cursor.getColumnIndex("favorite");
		if (colIndex == -1) {
			Toast.makeText(context, "Sorry, can't determine if this thought is one of your favorites", Toast.LENGTH_LONG).show();
		} else {
			result = cursor.getInt(colIndex);
		}
		return result;
	}
}
