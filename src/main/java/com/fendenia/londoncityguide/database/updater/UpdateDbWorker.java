/*
 * Base of the database updaters. The download becomes the database file through a move, so no copy
 * of it remains in the cache.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stores a downloaded database as the app's database named after the set.
 */
public abstract class UpdateDbWorker extends UpdateWorker {

	public UpdateDbWorker(Context context, e_2 inputData, String set) {
		super(context, inputData, set);
	}

	@Override
	protected void store(File download) throws IOException {
		File database = context.getDatabasePath(set + ".db");
		// Creates the databases folder on a fresh install; the move then replaces any existing
		// file of the same name.
		database.getParentFile().mkdirs();
		Files.move(download.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
