/*
 * Updates the database_sight set and records its version inside the database file rather than in
 * preferences, so the version always belongs to the stored file.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import b.b0.e_2;

/**
 * The sight database records its version as its own SQLite user_version, which
 * DataAccessController.getSightVersion reads.
 */
public class UpdateDbSightWorker extends UpdateDbWorker {

	public UpdateDbSightWorker(Context context, e_2 inputData) {
		super(context, inputData, "database_sight");
	}

	@Override
	protected void record(long version) {
		try (SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath(set + ".db").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE)) {
			// setVersion takes an int, so the long version is cast.
			database.setVersion((int) version);
		}
	}
}
