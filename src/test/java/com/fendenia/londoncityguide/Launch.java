/*
 * Drives the app's screens in sequence under Robolectric. It starts from the real launch intent
 * and builds each next screen from the intent the previous one started.
 */
package com.fendenia.londoncityguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher activity, follows each activity that is started and prints each
 * screen's visible text; stops once a list shows places, or when a screen opens nothing within ten
 * seconds. Not a *Test class, so plain `mvn test` skips it: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
			// Cleared so that the outer loop ends unless this screen starts another.
			intent = null;
			// Each pass runs the main looper, so posts from background threads take effect, and
			// stops early once a start is seen or the places list has lines.
			for (int i = 0; i < 100 && intent == null && !showsPlaces(activity); i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(activity).getNextStartedActivity();
			}
			System.out.println("== " + activityClass.getSimpleName());
			// The screen is printed whether the wait ended through a start, through filled places
			// or through the time limit.
			print(activity.getWindow().getDecorView());
		}
	}

	private static boolean showsPlaces(Activity activity) {
		ViewGroup places = activity.findViewById(R.id.linear_layout_places);
		return places != null && places.getChildCount() > 0;
	}

	private static void print(View view) {
		// A hidden view hides its whole subtree, so its children are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only non-empty texts print, depth first in child order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
