/*
 * Central data access owned by App. The "versions" preferences file holds each set's recorded
 * version, the sight SQLite file is read for its own version and its places, and data server files
 * are opened over HTTP. loadPlaces runs on one background thread and calls the callback there.
 * getSightVersion and openServerFile run on the calling thread, and the network call must not run
 * on the main thread.
 */
package com.fendenia.londoncityguide;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import guide.city.app.viewmodel.Place;
import guide.city.app.viewmodel.PlacesCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the stored data: the versions in preferences, the sight database and the data server,
 * whose address is the data_server_url string.
 */
public class DataAccessController {

	public static final String DATABASE_SIGHT = "database_sight.db";

	/** The *_version longs of the stored data sets. */
	public final SharedPreferences preferences;

	private final Context context;
	/**
	 * One thread only, so overlapping loadPlaces calls queue up and finish in the order they were
	 * made.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public DataAccessController(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("versions", Context.MODE_PRIVATE);
	}

	/**
	 * The sight database's own version (its user_version), or 0 when it is absent.
	 */
	public long getSightVersion() {
		File file = context.getDatabasePath(DATABASE_SIGHT);
		if (!file.exists()) {
			// This 0 matches the default read for a never-recorded set in preferences, so on a
			// fresh install the sight database counts as out of date unless the server publishes
			// 0.
			return 0;
		}
		try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
			return database.getVersion();
		}
	}

	/**
	 * Loads the places of the given types from the sight database off the main thread and hands
	 * them to the callback; the list is empty when the database is absent.
	 */
	public void loadPlaces(ArrayList<String> types, PlacesCallback callback) {
		executor.execute(() -> {
			List<Place> places = new ArrayList<>();
			File file = context.getDatabasePath(DATABASE_SIGHT);
			if (file.exists()) {
				// There is one placeholder per type, and the types are bound as arguments; for two
				// types the clause reads "type IN (?, ?)".
				String sql = "SELECT name FROM places WHERE type IN ("
						+ String.join(", ", Collections.nCopies(types.size(), "?")) + ")";
				try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
					 Cursor cursor = database.rawQuery(sql, types.toArray(new String[0]))) {
					while (cursor.moveToNext()) {
						places.add(new Place(cursor.getString(0)));
					}
				}
			}
			callback.onPlacesLoaded(places);
		});
	}

	/**
	 * Opens a file of the data server, such as "versions" or "database_food/3".
	 */
	public InputStream openServerFile(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.data_server_url) + "/" + path).openConnection();
		int code = connection.getResponseCode();
		// Any response other than 200 becomes an IOException naming the path and the code, so
		// callers handle server errors like network errors; the caller must close the returned
		// stream.
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException(path + ": HTTP " + code);
		}
		return connection.getInputStream();
	}
}
