/*
 * Lists places for children by reusing the base class's view, loading places of type "kids"
 * through a KidsCallback built on the view model, and registering this fragment as observer of the
 * view model's kidsPlaces.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.KidsCallback;

import java.util.ArrayList;

public class SeeForKidsSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // kids
        ArrayList<String> types = new ArrayList<>();
        types.add("kids");
        // The observed data is named kidsPlaces, not after the type string, and a load is started
        // again on each onCreateView.
        viewModel.placesSource.loadPlaces(types, new KidsCallback(viewModel));
        viewModel.kidsPlaces.observe(E(), this);

        W.l();
        return view;
    }
}
