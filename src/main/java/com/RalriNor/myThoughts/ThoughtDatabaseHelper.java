/*
 * Opens the SQLite database for ThoughtRepository, creating its two tables on first use and
 * migrating schema version 1 to 2. SQL failures are logged or printed rather than rethrown, so a
 * failed create or upgrade leaves the caller with whatever schema exists.
 */
package com.RalriNor.myThoughts;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class ThoughtDatabaseHelper
		extends SQLiteOpenHelper {

	final ThoughtRepository repository;

	ThoughtDatabaseHelper(ThoughtRepository repository, Context context) {
		// The name and version 2 decide when onCreate or onUpgrade runs. Raising the version
		// requires a matching branch in onUpgrade.
		super(context, "mythoughtss", null, 2);
		this.repository = repository;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("create table tblCategory(_id integer primary key autoincrement, category text not null);");
			db.execSQL("create table tblThoughts(_id integer primary key autoincrement, name text not null, date_created text, favorite integer default 0, display_id integer default 0, category_id integer, date_created_millis integer);");
			// Hands the new database to the repository during creation; open later overwrites it
			// with the same writable handle.
			repository.database = db;
		} catch (SQLException sqle) {
			Log.e(ThoughtRepository.logTag, "SQL Exception while creating database, e=" + sqle.toString());
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// Only the step from 1 to 2 is handled. The new column defaults to 0, which
		// ThoughtRepository.fixMissingDates later replaces with parsed millis.
		if (oldVer == 1 && newVer == 2) {
			try {
				db.execSQL("ALTER TABLE tblThoughts ADD COLUMN date_created_millis INTEGER DEFAULT 0");
			} catch (SQLException se) {
				se.printStackTrace();
			}
		}
	}
}
