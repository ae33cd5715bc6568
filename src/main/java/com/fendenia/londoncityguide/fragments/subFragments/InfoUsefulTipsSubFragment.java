/*
 * Shows a useful tips screen with seven collapsible sections (safety, driving, language, alcohol,
 * currency, tips, water) and no link buttons. onCreateView inflates the layout, stores each
 * section's arrow image and description group in fields, and makes this fragment the click
 * listener of the seven title groups. handleClick maps the clicked title id to toggleDescription
 * with that section's description and arrow. W() drops all fourteen stored references and sets E
 * to true.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.fendenia.londoncityguide.R;

public class InfoUsefulTipsSubFragment extends BlankInfoSubFragment {

    /**
     * crimeArrow belongs to the safety section: it is found by image_view_arrow_crime and toggled
     * together with safetyDescription.
     */
    public ImageView crimeArrow;
    public ImageView drivingArrow;
    public ImageView languageArrow;
    public ImageView alcoholArrow;
    public ImageView currencyArrow;
    public ImageView tipsArrow;
    /**
     * This layout's own image_view_arrow_water and group_description_water are looked up, separate
     * from the transport screen's fields with the same names.
     */
    public ImageView waterArrow;
    public Group safetyDescription;
    public Group drivingDescription;
    public Group languageDescription;
    public Group alcoholDescription;
    public Group currencyDescription;
    public Group tipsDescription;
    public Group waterDescription;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_info_useful_tips, container, false);

        // images
        crimeArrow = view.findViewById(R.id.image_view_arrow_crime);
        drivingArrow = view.findViewById(R.id.image_view_arrow_driving);
        languageArrow = view.findViewById(R.id.image_view_arrow_language);
        alcoholArrow = view.findViewById(R.id.image_view_arrow_alcohol);
        currencyArrow = view.findViewById(R.id.image_view_arrow_currency);
        tipsArrow = view.findViewById(R.id.image_view_arrow_tips);
        waterArrow = view.findViewById(R.id.image_view_arrow_water);

        // group titles
        Group groupTitleCrime = view.findViewById(R.id.group_title_safety);
        Group groupTitleDriving = view.findViewById(R.id.group_title_driving);
        Group groupTitleLanguage = view.findViewById(R.id.group_title_language);
        Group groupTitleAlcohol = view.findViewById(R.id.group_title_alcohol);
        Group groupTitleCurrency = view.findViewById(R.id.group_title_currency);
        Group groupTitleTips = view.findViewById(R.id.group_title_tips);
        Group groupTitleWater = view.findViewById(R.id.group_title_water);

        // group description
        safetyDescription = view.findViewById(R.id.group_description_safety);
        drivingDescription = view.findViewById(R.id.group_description_driving);
        languageDescription = view.findViewById(R.id.group_description_language);
        alcoholDescription = view.findViewById(R.id.group_description_alcohol);
        currencyDescription = view.findViewById(R.id.group_description_currency);
        tipsDescription = view.findViewById(R.id.group_description_tips);
        waterDescription = view.findViewById(R.id.group_description_water);

        // Only the seven title groups get listeners; with no buttons here, no case in handleClick
        // calls openLink.
        groupTitleCrime.setOnClickListener(this);
        groupTitleDriving.setOnClickListener(this);
        groupTitleLanguage.setOnClickListener(this);
        groupTitleAlcohol.setOnClickListener(this);
        groupTitleCurrency.setOnClickListener(this);
        groupTitleTips.setOnClickListener(this);
        groupTitleWater.setOnClickListener(this);

        return view;
    }

    @Override
    public void handleClick(int id) {
        // Each case passes one description group and its arrow; an unmatched id does nothing.
        // Example: group_title_safety toggles safetyDescription with crimeArrow.
        switch (id) {
            case R.id.group_title_safety:
                toggleDescription(safetyDescription, crimeArrow);
                break;
            case R.id.group_title_driving:
                toggleDescription(drivingDescription, drivingArrow);
                break;
            case R.id.group_title_language:
                toggleDescription(languageDescription, languageArrow);
                break;
            case R.id.group_title_alcohol:
                toggleDescription(alcoholDescription, alcoholArrow);
                break;
            case R.id.group_title_currency:
                toggleDescription(currencyDescription, currencyArrow);
                break;
            case R.id.group_title_tips:
                toggleDescription(tipsDescription, tipsArrow);
                break;
            case R.id.group_title_water:
                toggleDescription(waterDescription, waterArrow);
                break;
        }
    }

    @Override
    public void W() {
        // Clears the fourteen references in the order descriptions then arrows; onCreateView is
        // the only method here that assigns them again.
        safetyDescription = null;
        drivingDescription = null;
        languageDescription = null;
        alcoholDescription = null;
        currencyDescription = null;
        tipsDescription = null;
        waterDescription = null;
        crimeArrow = null;
        drivingArrow = null;
        languageArrow = null;
        alcoholArrow = null;
        currencyArrow = null;
        tipsArrow = null;
        waterArrow = null;
        E = true;

    }
}
