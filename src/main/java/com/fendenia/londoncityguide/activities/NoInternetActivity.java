/*
 * Shows one text view, built in code, with the no-internet message; the screen offers no action
 * and no retry.
 */
package com.fendenia.londoncityguide.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenia.londoncityguide.R;

/**
 * Tells the user that the app needs a network connection.
 */
public class NoInternetActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView messageView = new TextView(this);
		messageView.setText(R.string.activity_no_internet_msg);
		setContentView(messageView);
	}
}
