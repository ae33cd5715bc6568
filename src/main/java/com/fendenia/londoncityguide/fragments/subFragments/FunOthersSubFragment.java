/*
 * Lists the remaining amusement places: the base class's view is reused, places of type "other"
 * are loaded through an OthersCallback built on the view model, and this fragment observes the
 * view model's others.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.OthersCallback;

import java.util.ArrayList;

public class FunOthersSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // other amusement places
        ArrayList<String> types = new ArrayList<>();
        types.add("other");
        // The load starts from onCreateView, so every recreation of the view issues it again, with
        // this single-type list.
        viewModel.placesSource.loadPlaces(types, new OthersCallback(viewModel));
        viewModel.others.observe(E(), this);

        W.l();
        return view;
    }
}
