/*
 * Base class for the app's screens. It switches screens while dropping the back stack, shows a
 * snackbar with one action that stays until dismissed, restarts through SplashActivity and checks
 * connectivity.
 */
package com.fendenia.londoncityguide.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Navigation, snackbar and network helpers shared by the screens.
 */
public class BaseActivity extends AppCompatActivity {

	/**
	 * Opens the screen in a new, cleared task, so that several calls leave one screen.
	 */
	public void openActivity(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		// Clearing the task removes every earlier screen, so Back after the switch leaves the app
		// instead of returning.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	public void showSnackbar(View view, String message, String action, View.OnClickListener listener) {
		Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show();
	}

	/**
	 * Starts the app again from its launcher screen.
	 */
	public void restartApp() {
		openActivity(this, SplashActivity.class);
	}

	public boolean isNetworkAvailable() {
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// False when there is no active network, or when that network is not yet connected.
		return network != null && network.isConnected();
	}
}
