/*
 * Main screen: a spinner of section titles from R.array.sections above a container holding the sub
 * fragment for the selected title. The activity creates the PlacesViewModel that the list
 * fragments read from it. Each selection replaces the container's fragment with a fresh instance
 * of the class at the same index.
 */
package com.fendenia.londoncityguide.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fendenia.londoncityguide.App;
import com.fendenia.londoncityguide.R;
import com.fendenia.londoncityguide.fragments.subFragments.FunAmusementSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.FunConcertHallsSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.FunOthersSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.FunTheatersSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.InfoHistorySubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.InfoTransportSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.InfoUsefulTipsSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.SeeExcursionsSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.SeeForKidsSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.SeeMonumentsSubFragment;
import com.fendenia.londoncityguide.fragments.subFragments.SeeMuseumsSubFragment;

import guide.city.app.viewmodel.PlacesViewModel;

/**
 * Shows one sub fragment at a time, picked by its title in the spinner; the first list on open.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * In the order of the titles in R.array.sections.
	 */
	private static final Class<?>[] SECTIONS = {
			SeeMonumentsSubFragment.class, SeeMuseumsSubFragment.class, SeeExcursionsSubFragment.class,
			SeeForKidsSubFragment.class, FunTheatersSubFragment.class, FunConcertHallsSubFragment.class,
			FunAmusementSubFragment.class, FunOthersSubFragment.class, InfoHistorySubFragment.class,
			InfoTransportSubFragment.class, InfoUsefulTipsSubFragment.class,
	};

	/**
	 * Public so that fragments can reach it through their host. It is created in onCreate before
	 * the layout, so it exists before any fragment view is built.
	 */
	public PlacesViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new PlacesViewModel(((App) getApplicationContext()).getDataAccessController());
		setContentView(R.layout.activity_main);

		Spinner sectionsView = findViewById(R.id.spinner_sections);
		// Once the adapter is set, the spinner selects position 0 and reports it through
		// onItemSelected, which is how the first section appears on open.
		sectionsView.setAdapter(ArrayAdapter.createFromResource(this, R.array.sections, android.R.layout.simple_spinner_item));
		sectionsView.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// R.array.sections and SECTIONS must stay in the same order and length, or a title opens
		// the wrong screen or indexes past the array. Each pick instantiates a new fragment by
		// class name, so nothing carries over from the previous one.
		getFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, Fragment.instantiate(this, SECTIONS[position].getName()))
				.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
