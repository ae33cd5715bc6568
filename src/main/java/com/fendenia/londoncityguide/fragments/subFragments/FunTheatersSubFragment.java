/*
 * Lists theaters by reusing the base class's view, loading places of type "theater" through a
 * TheatersCallback built on the view model, and registering this fragment to observe the view
 * model's theaters.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guide.city.app.viewmodel.TheatersCallback;

import java.util.ArrayList;

public class FunTheatersSubFragment extends BlankSubFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // theaters
        ArrayList<String> types = new ArrayList<>();
        types.add("theater");
        // Called on each onCreateView, so recreating the view repeats the load; the callback
        // shares the view model whose theaters is observed next.
        viewModel.placesSource.loadPlaces(types, new TheatersCallback(viewModel));
        viewModel.theaters.observe(E(), this);

        W.l();
        return view;
    }
}
