/*
 * Lists concert halls. The fragment takes the base class's view, starts a load of places of type
 * "concert_hall" through a ConcertHallsCallback built on the view model, and registers itself as
 * observer of the view model's concertHalls.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.ConcertHallsCallback;

import java.util.ArrayList;

public class FunConcertHallsSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // concert halls
        ArrayList<String> types = new ArrayList<>();
        types.add("concert_hall");
        // The callback and the observed concertHalls come from the same view model, and a new load
        // is requested each time onCreateView runs.
        viewModel.placesSource.loadPlaces(types, new ConcertHallsCallback(viewModel));
        viewModel.concertHalls.observe(E(), this);

        W.l();
        return view;
    }
}
