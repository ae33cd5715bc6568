/*
 * Lists museums by reusing the base class's view, asking the places source to load places of type
 * "museum" through a MuseumsCallback built on the view model, and observing the view model's
 * museums.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.MuseumsCallback;

import java.util.ArrayList;

public class SeeMuseumsSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // museums
        ArrayList<String> types = new ArrayList<>();
        types.add("museum");
        // Requested from onCreateView, so a recreated view loads museums again with this
        // one-element type list.
        viewModel.placesSource.loadPlaces(types, new MuseumsCallback(viewModel));
        viewModel.museums.observe(E(), this);

        W.l();
        return view;
    }
}
