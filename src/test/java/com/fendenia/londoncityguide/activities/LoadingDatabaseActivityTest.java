/*
 * Robolectric tests of the update flow from the launcher through the loading screen, against a
 * local data server on the port of data_server_url. Each test builds the splash, takes the intent
 * it starts and builds LoadingDatabaseActivity from it. The test then checks the next screen, the
 * recorded versions, the stored files, the per-set status icons or the notifications.
 */
package com.fendenia.londoncityguide.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.fendenia.londoncityguide.App;
import com.fendenia.londoncityguide.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import server.DataServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingDatabaseActivityTest {

	/**
	 * The same application object whose controller the workers use, so the assertions read the
	 * preferences the workers wrote.
	 */
	private final App app = (App) RuntimeEnvironment.getApplication();
	private HttpServer server;

	@After
	public void stopServer() {
		// Tests that start no server leave this field null.
		if (server != null) {
			server.stop(0);
		}
	}

	private void startServer(File folder) throws Exception {
		// The port comes from the configured server address, so the app's requests reach this
		// server.
		server = DataServer.start(folder, URI.create(app.getString(R.string.data_server_url)).getPort());
	}

	/** A server folder with only a versions file: every version 0 but the food database's. */
	private void startServer(long foodVersion) throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		// A version of 0 matches the 0 that a fresh install reads for every set, so only the food
		// database can be out of date.
		Files.writeString(new File(folder, "versions").toPath(), "database_eat_sleep_version=0\ndatabase_food_version=" + foodVersion
				+ "\ndatabase_guidebook_version=0\ndatabase_sight_version=0\nimage_eat_sleep_version=0\nimage_food_version=0\n"
				+ "image_guidebook_version=0\nimage_sight_version=0\n");
		startServer(folder);
	}

	/** Runs the main looper until the activity starts another or ten seconds pass. */
	private static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		// Null when nothing started in time, which the tests use to assert that a screen stays
		// open.
		return next;
	}

	private LoadingDatabaseActivity startFromLauncher() throws InterruptedException {
		// The splash fetches versions on its own thread, so the loading intent must be polled for.
		Intent loading = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
		return Robolectric.buildActivity(LoadingDatabaseActivity.class, loading).setup().get();
	}

	private static void assertOpens(Class<?> activityClass, Intent intent) {
		assertEquals(activityClass.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void outOfDateSetsAreDownloadedStoredAndRecordedThenMainOpens() throws Exception {
		// The assertions below depend on this folder's contents: the eat database at 3, guidebook
		// images at 4 and the sight sets at 5.
		startServer(new File("stubs/server/demo"));
		LoadingDatabaseActivity activity = startFromLauncher();

		assertOpens(MainActivity.class, nextStarted(activity));
		assertEquals(3, app.getDataAccessController().preferences.getLong("database_eat_sleep_version", 0));
		assertEquals(4, app.getDataAccessController().preferences.getLong("image_guidebook_version", 0));
		// Recorded only once all seven sight image sets have reached 5.
		assertEquals(5, app.getDataAccessController().preferences.getLong("image_sight_version", 0));
		// Read from the database file's own version, not from preferences.
		assertEquals(5, app.getDataAccessController().getSightVersion());
		assertTrue(new File(app.getFilesDir(), "image_sight_see_outdoors/placeholder.png").isFile());
		assertEquals(R.drawable.ic_done, shadowOf(activity.resultEatDb.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_done, shadowOf(activity.resultSightImage.getDrawable()).getCreatedFromResId());
		assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void allSetsCurrentOpensMainAtOnce() throws Exception {
		startServer(0);
		LoadingDatabaseActivity activity = startFromLauncher();

		// No polling here: with nothing to update, the main screen is expected to start during
		// setup.
		assertOpens(MainActivity.class, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void missingSetShowsErrorAndLeavesVersionUnrecorded() throws Exception {
		// Food version 9 is published, but the folder holds no database_food/9 file, so that
		// download fails.
		startServer(9);
		LoadingDatabaseActivity activity = startFromLauncher();

		assertNull(nextStarted(activity));
		assertEquals(app.getString(R.string.activity_loading_database_text_view_error_msg), activity.mainMsgView.getText().toString());
		assertEquals(R.drawable.ic_error, shadowOf(activity.resultFoodDb.getDrawable()).getCreatedFromResId());
		// The failed worker never reached record, so the version stays at its default.
		assertEquals(0, app.getDataAccessController().preferences.getLong("database_food_version", 0));
	}

	@Test
	public void unreachableServerShowsErrorAndRestartReopensLauncher() throws Exception {
		// No server is started, so the versions request fails and the splash opens the loading
		// screen without extras.
		LoadingDatabaseActivity activity = startFromLauncher();

		assertEquals(app.getString(R.string.activity_loading_database_text_view_error_msg), activity.mainMsgView.getText().toString());
		assertEquals(View.VISIBLE, activity.resultOther.getVisibility());
		// android.R.id.button1 is the positive button of a platform alert dialog; pressing it is
		// expected to reopen SplashActivity.
		activity.findViewById(android.R.id.button1).performClick();
		assertOpens(SplashActivity.class, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void noNetworkOpensNoInternet() throws Exception {
		// With no active network, isNetworkAvailable returns false.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		startServer(new File("stubs/server/demo"));
		LoadingDatabaseActivity activity = startFromLauncher();

		assertOpens(NoInternetActivity.class, shadowOf(activity).getNextStartedActivity());
		// The scheduled work waits for the network, so its notification stays posted.
		assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
	}
}
