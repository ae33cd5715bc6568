/*
 * Launcher. It shows the app name, then on a plain background thread reads the server's versions
 * file as Java properties and compares each published version with the recorded one.
 * LoadingDatabaseActivity receives a boolean per UPDATE_STATUS key, true when the two versions
 * differ, together with the published versions by key. The next screen is started, and the splash
 * finished, on the UI thread.
 */
package com.fendenia.londoncityguide.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fendenia.londoncityguide.App;
import com.fendenia.londoncityguide.DataAccessController;
import com.fendenia.londoncityguide.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Launcher screen: fetches the actual data versions from the data server off the main thread and
 * opens the loading screen with them, or without extras when they can't be fetched.
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Each UPDATE_STATUS_* key of LoadingDatabaseActivity with the version key it compares.
	 */
	private static final String[][] UPDATE_STATUS_VERSION_KEYS = {
			{"UPDATE_STATUS_DB_EAT", "database_eat_sleep_version"},
			{"UPDATE_STATUS_DB_FOOD", "database_food_version"},
			{"UPDATE_STATUS_DB_GUIDEBOOK", "database_guidebook_version"},
			{"UPDATE_STATUS_DB_SIGHT", "database_sight_version"},
			{"UPDATE_STATUS_IMAGE_EAT", "image_eat_sleep_version"},
			{"UPDATE_STATUS_IMAGE_FOOD", "image_food_version"},
			{"UPDATE_STATUS_IMAGE_GUIDEBOOK", "image_guidebook_version"},
			{"UPDATE_STATUS_IMAGE_SIGHT", "image_sight_version"},
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView titleView = new TextView(this);
		titleView.setText(R.string.app_name);
		setContentView(titleView);
		// The network read must stay off the main thread; its result comes back through
		// runOnUiThread.
		new Thread(this::loadVersions).start();
	}

	private void loadVersions() {
		DataAccessController controller = ((App) getApplicationContext()).getDataAccessController();
		Intent intent;
		try (InputStream versionsFile = controller.openServerFile("versions")) {
			Properties versions = new Properties();
			versions.load(versionsFile);
			HashMap<String, Boolean> updateStatuses = new HashMap<>();
			HashMap<String, Long> actualVersions = new HashMap<>();
			for (String[] keys : UPDATE_STATUS_VERSION_KEYS) {
				// A key absent from the file yields a null property, and Long.parseLong then
				// throws NumberFormatException, which is caught below like an I/O failure.
				long actualVersion = Long.parseLong(versions.getProperty(keys[1]));
				// The sight database keeps its version itself, the other sets in preferences.
				long storedVersion = keys[1].equals("database_sight_version") ? controller.getSightVersion()
						: controller.preferences.getLong(keys[1], 0L);
				actualVersions.put(keys[1], actualVersion);
				// Any difference counts, not only a newer version: stored 3 against published 2
				// still marks the set, and so does a never-recorded 0 against published 1.
				updateStatuses.put(keys[0], storedVersion != actualVersion);
			}
			intent = LoadingDatabaseActivity.createIntent(this, updateStatuses, actualVersions);
		} catch (IOException | NumberFormatException e) {
			// Any failure, even one after part of the file was read, discards all statuses and
			// opens the loading screen with a bare intent.
			intent = new Intent(this, LoadingDatabaseActivity.class);
		}
		Intent loadingIntent = intent;
		runOnUiThread(() -> {
			startActivity(loadingIntent);
			finish();
		});
	}
}
