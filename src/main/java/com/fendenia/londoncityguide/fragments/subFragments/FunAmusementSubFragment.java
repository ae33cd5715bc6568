/*
 * Lists amusement places by reusing the base class's view, asking the view model's places source
 * to load places of type "amusement" through an AmusementCallback built on the same view model,
 * and registering this fragment to observe the view model's amusements.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.AmusementCallback;

import java.util.ArrayList;

public class FunAmusementSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // amusements
        ArrayList<String> types = new ArrayList<>();
        types.add("amusement");
        // Runs on every view creation, so a recreated view sends a new load request for the same
        // type.
        viewModel.placesSource.loadPlaces(types, new AmusementCallback(viewModel));
        viewModel.amusements.observe(E(), this);

        W.l();
        return view;
    }
}
