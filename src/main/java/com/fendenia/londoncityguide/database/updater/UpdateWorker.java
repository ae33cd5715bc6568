/*
 * Base of all update workers. Each subclass fixes the set name, which gives both the server path
 * and the version key. doWork fetches set/VERSION into a temporary cache file, passes it to store,
 * deletes it, and only then calls record, so an exception in the download or in store skips
 * record.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.Worker;
import b.b0.e_2;

import com.fendenia.londoncityguide.App;
import com.fendenia.londoncityguide.DataAccessController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

/**
 * Downloads one data set at the VERSION of its input from the data server, stores it and records
 * that version under the set's name plus "_version". A failed download fails the work and leaves
 * the recorded version as it was.
 */
public abstract class UpdateWorker extends Worker {

	protected final String set;
	protected final DataAccessController controller;

	public UpdateWorker(Context context, e_2 inputData, String set) {
		super(context, inputData);
		this.set = set;
		controller = ((App) context.getApplicationContext()).getDataAccessController();
	}

	@Override
	public e_2 doWork() throws IOException {
		// With no VERSION in the input, the worker fetches version 0; for database_food the path
		// is database_food/0.
		long version = inputData.getLong("VERSION", 0L);
		File download = File.createTempFile(set, null, context.getCacheDir());
		try (InputStream setFile = controller.openServerFile(set + "/" + version)) {
			Files.copy(setFile, download.toPath(), StandardCopyOption.REPLACE_EXISTING);
			store(download);
		} finally {
			// Runs even on failure; after store has moved the file away, there is nothing left to
			// delete.
			download.delete();
		}
		record(version);
		return new e_2(new HashMap<>());
	}

	protected abstract void store(File download) throws IOException;

	protected void record(long version) {
		controller.preferences.edit().putLong(set + "_version", version).commit();
	}
}
