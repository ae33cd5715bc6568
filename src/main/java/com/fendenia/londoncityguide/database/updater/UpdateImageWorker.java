/*
 * Base of the image updaters. It reads the downloaded zip entry by entry and writes each file
 * entry into a folder named after the set, under the app's files directory.
 */
package com.fendenia.londoncityguide.database.updater;

import android.content.Context;

import b.b0.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded image zip into the app's files, in a folder named after the set.
 */
public abstract class UpdateImageWorker extends UpdateWorker {

	public UpdateImageWorker(Context context, e_2 inputData, String set) {
		super(context, inputData, set);
	}

	@Override
	protected void store(File download) throws IOException {
		File folder = new File(context.getFilesDir(), set);
		folder.mkdirs();
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(download))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				// Directory entries are skipped, and the folder is not emptied first, so files
				// absent from a newer zip remain from the older one.
				if (!entry.isDirectory()) {
					// Copying from the zip stream reads only up to the end of the current entry.
					Files.copy(zip, new File(folder, entry.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
