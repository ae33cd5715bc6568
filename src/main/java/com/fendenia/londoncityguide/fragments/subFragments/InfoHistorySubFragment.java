/*
 * Shows a history info screen with two collapsible sections, legend and coat of arms, and one link
 * button for each. onCreateView inflates the layout, keeps each section's arrow image and
 * description group in fields, and registers this fragment as click listener on both title groups
 * and both buttons. handleClick then routes the clicked view id either to toggleDescription with
 * that section's description and arrow, or to openLink with a string resource id. W() drops the
 * stored view references and sets E to true.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.fendenia.londoncityguide.R;

public class InfoHistorySubFragment extends BlankInfoSubFragment {

    /**
     * Arrows and descriptions are fields because handleClick needs them after onCreateView
     * returns; title groups and buttons stay local, since only their listeners are needed.
     */
    public ImageView coatOfArmsArrow;
    public ImageView legendArrow;
    public Group coatOfArmsDescription;
    public Group legendDescription;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_info_history, container, false);

        // images
        legendArrow = view.findViewById(R.id.image_view_arrow_legend);
        coatOfArmsArrow = view.findViewById(R.id.image_view_arrow_coat_of_arms);

        // group titles
        Group groupTitleLegend = view.findViewById(R.id.group_title_legend);
        Group groupTitleCoatOfArms = view.findViewById(R.id.group_title_coat_of_arms);

        // group description
        legendDescription = view.findViewById(R.id.group_description_legend);
        coatOfArmsDescription = view.findViewById(R.id.group_description_coat_of_arms);

        // buttons
        MaterialButton buttonWikiLegend = view.findViewById(R.id.button_wiki_legend);
        MaterialButton buttonWikiCoatOfArms = view.findViewById(R.id.button_wiki_coat_of_arms);

        // set on click listeners
        buttonWikiLegend.setOnClickListener(this);
        buttonWikiCoatOfArms.setOnClickListener(this);
        groupTitleLegend.setOnClickListener(this);
        groupTitleCoatOfArms.setOnClickListener(this);

        return view;
    }

    @Override
    public void handleClick(int id) {
        // An id that matches no case is ignored. For example, group_title_legend passes
        // legendDescription and legendArrow to toggleDescription.
        switch (id) {
            case R.id.group_title_legend:
                toggleDescription(legendDescription, legendArrow);
                break;
            case R.id.group_title_coat_of_arms:
                toggleDescription(coatOfArmsDescription, coatOfArmsArrow);
                break;
            case R.id.button_wiki_legend:
                openLink(R.string.link_wiki_city_history);
                break;
            case R.id.button_wiki_coat_of_arms:
                openLink(R.string.link_wiki_coat_of_arms);
                break;
        }
    }

    @Override
    public void W() {
        // Clears the four references set in onCreateView; only the next onCreateView assigns them
        // again.
        coatOfArmsDescription = null;
        legendDescription = null;
        legendArrow = null;
        coatOfArmsArrow = null;
        E = true;
    }
}
