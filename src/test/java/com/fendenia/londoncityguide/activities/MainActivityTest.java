/*
 * Drives MainActivity under Robolectric. Each test seeds the sight database when it needs places,
 * then builds the activity, picks a section in the spinner and checks the fragment the container
 * shows. Sections 0 to 7 are place lists that fill after the activity starts, so those tests poll
 * the main looper until data arrives. Sections 8 to 10 are information pages, where titles expand
 * and collapse descriptions and buttons start view intents. The database must exist before start()
 * is called, because the activity reads it while it loads.
 */
package com.fendenia.londoncityguide.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendenia.londoncityguide.DataAccessController;
import com.fendenia.londoncityguide.R;
import com.fendenia.londoncityguide.fragments.subFragments.BlankSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.InfoHistorySubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.InfoUsefulTipsSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The place types in the order of the sections. */
	private static final String[] TYPES = {"monument", "museum", "excursion", "kids", "theater", "concert_hall", "amusement", "other"};

	/**
	 * Set only by start(), so every test calls start() before touching views or the view model.
	 */
	private MainActivity activity;

	private void start() {
		// setup() runs create, start and resume, so the layout and the spinner exist when get()
		// returns.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Creates the sight database with the given type and name pairs. */
	private static void createSightDatabase(String... typesAndNames) {
		// Opens the file the app looks up by DATABASE_SIGHT, so the activity reads these rows once
		// start() runs after this.
		try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath(DataAccessController.DATABASE_SIGHT), null)) {
			database.execSQL("CREATE TABLE places (name TEXT, type TEXT)");
			// The arguments are read as pairs of type then name. An odd count such as three
			// reaches typesAndNames[3] and throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < typesAndNames.length; i += 2) {
				database.execSQL("INSERT INTO places (type, name) VALUES (?, ?)", new Object[]{typesAndNames[i], typesAndNames[i + 1]});
			}
		}
	}

	private Fragment show(int section) {
		((Spinner) activity.findViewById(R.id.spinner_sections)).setSelection(section);
		// Runs everything queued on the main looper, so the selection's listener and whatever it
		// posts finish before the container is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 100 rounds of 100 ms give the ten seconds. When the condition never holds it returns
		// without failing, and the assertion that follows reports the problem.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			// The pause lets background work finish, and idle() then delivers what that work
			// posted to the main thread.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void eachListShowsExactlyThePlacesOfItsType() throws Exception {
		// With 8 types this gives 18 entries: indexes 0 to 15 hold one place per type, and 16 and
		// 17 add a second museum.
		String[] typesAndNames = new String[TYPES.length * 2 + 2];
		for (int i = 0; i < TYPES.length; i++) {
			typesAndNames[2 * i] = TYPES[i];
			typesAndNames[2 * i + 1] = "a " + TYPES[i];
		}
		typesAndNames[TYPES.length * 2] = "museum";
		typesAndNames[TYPES.length * 2 + 1] = "another museum";
		createSightDatabase(typesAndNames);
		start();

		for (int section = 0; section < TYPES.length; section++) {
			BlankSubFragment list = (BlankSubFragment) show(section);
			// Waiting for children rather than for the view model works here because every section
			// has at least one place.
			waitFor(() -> list.placesView.getChildCount() > 0);
			List<String> names = new ArrayList<>();
			for (int i = 0; i < list.placesView.getChildCount(); i++) {
				names.add(((TextView) list.placesView.getChildAt(i)).getText().toString());
			}
			// Section 1 is "museum", the only type with two rows, expected in insertion order.
			assertEquals(section == 1 ? List.of("a museum", "another museum") : List.of("a " + TYPES[section]), names);
		}
	}

	@Test
	public void typeWithNoPlacesShowsEmptyList() throws Exception {
		createSightDatabase("museum", "a museum");
		start();

		BlankSubFragment monuments = (BlankSubFragment) show(0);
		// An empty list never gets children, so the wait is on the loaded value instead. A
		// non-null list means loading finished and the count of 0 is final.
		waitFor(() -> activity.viewModel.monuments.getValue() != null);
		assertEquals(0, monuments.placesView.getChildCount());
	}

	@Test
	public void choosingSectionShowsThatFragment() {
		start();

		// Section 10 is chosen straight away, without visiting any other section first.
		assertTrue(show(10) instanceof InfoUsefulTipsSubFragment);
	}

	/**
	 * The first click must expand the section with its arrow turned to 180 degrees while the
	 * sibling description stays GONE. The second click must collapse it and turn the arrow back to
	 * 0.
	 */
	private void assertTitleToggles(int section, int title, int description, int arrow, int otherDescription) {
		View view = show(section).getView();
		view.findViewById(title).performClick();
		assertEquals(View.VISIBLE, view.findViewById(description).getVisibility());
		assertEquals(180f, view.findViewById(arrow).getRotation(), 0);
		assertEquals(View.GONE, view.findViewById(otherDescription).getVisibility());
		view.findViewById(title).performClick();
		assertEquals(View.GONE, view.findViewById(description).getVisibility());
		assertEquals(0f, view.findViewById(arrow).getRotation(), 0);
	}

	@Test
	public void titleTogglesItsOwnSection() {
		start();

		assertTitleToggles(8, R.id.group_title_coat_of_arms, R.id.group_description_coat_of_arms,
				R.id.image_view_arrow_coat_of_arms, R.id.group_description_legend);
		assertTitleToggles(9, R.id.group_title_taxi, R.id.group_description_taxi, R.id.image_view_arrow_taxi,
				R.id.group_description_bus);
		assertTitleToggles(10, R.id.group_title_safety, R.id.group_description_safety, R.id.image_view_arrow_crime,
				R.id.group_description_water);
	}

	private void assertOpensLink(int section, int button, int link) {
		show(section).getView().findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activity started by the click just made.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(link), intent.getDataString());
	}

	@Test
	public void linkButtonOpensItsOwnUrl() {
		start();

		assertOpensLink(8, R.id.button_wiki_coat_of_arms, R.string.link_wiki_coat_of_arms);
		assertOpensLink(9, R.id.button_web_licence_checker, R.string.link_web_check_taxi_licenсe);
	}

	@Test
	public void idWithNoCaseChangesNothing() {
		start();

		InfoHistorySubFragment history = (InfoHistorySubFragment) show(8);
		// Calls onClick directly with the legend description, which is neither a title nor a
		// button. Both descriptions must stay collapsed and no activity may start.
		history.onClick(history.getView().findViewById(R.id.group_description_legend));
		assertEquals(View.GONE, history.legendDescription.getVisibility());
		assertEquals(View.GONE, history.coatOfArmsDescription.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
