/*
 * Base of the place list screens. It takes the view model from the hosting MainActivity and
 * inflates the shared list layout. As the observer of a list, it redraws one text line per place.
 * Subclasses pick which list to load and to observe.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fendenia.londoncityguide.R;
import com.fendenia.londoncityguide.activities.MainActivity;

import guide.city.app.viewmodel.Place;
import guide.city.app.viewmodel.PlacesViewModel;

import java.util.List;

/**
 * A list of places. Subclasses load their type through viewModel and observe the result here.
 */
public class BlankSubFragment extends Fragment implements Observer<List<Place>> {

    public PlacesViewModel viewModel;
    public LinearLayout placesView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The cast requires MainActivity as the host; any other activity throws
        // ClassCastException.
        viewModel = ((MainActivity) getActivity()).viewModel;
        View view = inflater.inflate(R.layout.fragment_sub_places, container, false);
        placesView = view.findViewById(R.id.linear_layout_places);
        return view;
    }

    /**
     * Shows one line per place name.
     */
    @Override
    public void onChanged(List<Place> places) {
        // Old lines are removed first, so each change replaces the whole list, and an empty list
        // leaves the view blank.
        placesView.removeAllViews();
        for (Place place : places) {
            TextView nameView = new TextView(getActivity());
            nameView.setText(place.name);
            placesView.addView(nameView);
        }
    }
}
