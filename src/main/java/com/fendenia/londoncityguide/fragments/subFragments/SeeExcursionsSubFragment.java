/*
 * Lists excursions. The fragment reuses the base class's view, starts a load of places of type
 * "excursion" through an ExcursionsCallback built on the view model, and registers itself as
 * observer of the view model's excursions.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.ExcursionsCallback;

import java.util.ArrayList;

public class SeeExcursionsSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // excursions
        ArrayList<String> types = new ArrayList<>();
        types.add("excursion");
        // The load is issued from onCreateView, so each recreation of the view requests excursions
        // again through the same view model.
        viewModel.placesSource.loadPlaces(types, new ExcursionsCallback(viewModel));
        viewModel.excursions.observe(E(), this);

        W.l();
        return view;
    }
}
