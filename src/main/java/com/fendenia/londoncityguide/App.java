/*
 * At start-up, creates the one DataAccessController that screens and workers fetch through
 * getDataAccessController, passes the application to i_2.initialize, and registers the
 * low-importance notification channel under CHANNEL_ID_NOTIFICATION.
 */
package com.fendenia.londoncityguide;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import b.b0.r.i_2;

/**
 * Sets up the work manager, the data access controller and the notification channel that the
 * loading screen posts to.
 */
public class App extends Application {

	private static final String CHANNEL_ID_NOTIFICATION = "CHANNEL_ID_NOTIFICATION";

	private DataAccessController dataAccessController;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before i_2.initialize is called, so anything started from that call can already
		// fetch the controller.
		dataAccessController = new DataAccessController(this);
		i_2.initialize(this);
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID_NOTIFICATION,
				getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW);
		getSystemService(NotificationManager.class).createNotificationChannel(channel);
	}

	public DataAccessController getDataAccessController() {
		return dataAccessController;
	}
}
