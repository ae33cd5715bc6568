/*
 * Shows a transport info screen with seven collapsible sections (fares, metro, bus, water,
 * cycling, taxi, transfer) and eleven link buttons. onCreateView inflates the layout, keeps each
 * section's arrow image and description group in fields, and makes this fragment the click
 * listener of all seven title groups and all eleven buttons. handleClick maps each clicked id
 * either to toggleDescription with the matching description and arrow, or to openLink with a
 * string resource id. W() releases the fourteen stored view references and sets E to true.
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

public class InfoTransportSubFragment extends BlankInfoSubFragment {

    /**
     * Each arrow pairs with the description group of the same section name; handleClick always
     * passes a pair together to toggleDescription.
     */
    public ImageView faresArrow;
    public ImageView metroArrow;
    public ImageView busArrow;
    public ImageView waterArrow;
    public ImageView cyclingArrow;
    public ImageView taxiArrow;
    public ImageView transferArrow;
    /**
     * Descriptions are fields so handleClick can reach them later; the title groups below are
     * locals because only their listeners are needed.
     */
    public Group faresDescription;
    public Group metroDescription;
    public Group busDescription;
    public Group waterDescription;
    public Group cyclingDescription;
    public Group taxiDescription;
    public Group transferDescription;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_info_transport, container, false);

        // images
        faresArrow = view.findViewById(R.id.image_view_arrow_fares);
        metroArrow = view.findViewById(R.id.image_view_arrow_metro);
        busArrow = view.findViewById(R.id.image_view_arrow_bus);
        waterArrow = view.findViewById(R.id.image_view_arrow_water);
        cyclingArrow = view.findViewById(R.id.image_view_arrow_cycling);
        taxiArrow = view.findViewById(R.id.image_view_arrow_taxi);
        transferArrow = view.findViewById(R.id.image_view_arrow_transfer);

        // group titles
        Group groupTitleFares = view.findViewById(R.id.group_title_fares);
        Group groupTitleMetro = view.findViewById(R.id.group_title_metro);
        Group groupTitleBus = view.findViewById(R.id.group_title_bus);
        Group groupTitleWater = view.findViewById(R.id.group_title_water);
        Group groupTitleCycling = view.findViewById(R.id.group_title_cycling);
        Group groupTitleTaxi = view.findViewById(R.id.group_title_taxi);
        Group groupTitleTransfer = view.findViewById(R.id.group_title_transfer);

        // group descriptions
        faresDescription = view.findViewById(R.id.group_description_fares);
        metroDescription = view.findViewById(R.id.group_description_metro);
        busDescription = view.findViewById(R.id.group_description_bus);
        waterDescription = view.findViewById(R.id.group_description_water);
        cyclingDescription = view.findViewById(R.id.group_description_cycling);
        taxiDescription = view.findViewById(R.id.group_description_taxi);
        transferDescription = view.findViewById(R.id.group_description_transfer);

        // buttons
        MaterialButton buttonWebLondonPass = view.findViewById(R.id.button_web_london_pass);
        MaterialButton buttonWebOysterCard = view.findViewById(R.id.button_web_oyster_card);
        MaterialButton buttonMetroMap = view.findViewById(R.id.button_metro_map);
        MaterialButton buttonWikiMetro = view.findViewById(R.id.button_wiki_metro);
        MaterialButton buttonWebBusMap = view.findViewById(R.id.button_web_bus_map);
        MaterialButton buttonAppWebBus = view.findViewById(R.id.button_app_web_bus);
        MaterialButton buttonWaterMap = view.findViewById(R.id.button_water_map);
        MaterialButton buttonWebCycling = view.findViewById(R.id.button_web_cycling);
        // Variable names and ids differ here: buttonWebTaxiZone is found by
        // button_web_licensed_taxis, and the switch matches on the id, not on the variable.
        MaterialButton buttonWebTaxiZone = view.findViewById(R.id.button_web_licensed_taxis);
        MaterialButton buttonWebTaxiChecker = view.findViewById(R.id.button_web_licence_checker);
        MaterialButton buttonWebOfficialTaxi = view.findViewById(R.id.button_web_official_taxis_list);

        // set on click listeners
        buttonWebOysterCard.setOnClickListener(this);
        buttonWebLondonPass.setOnClickListener(this);
        buttonMetroMap.setOnClickListener(this);
        buttonWikiMetro.setOnClickListener(this);
        buttonWebBusMap.setOnClickListener(this);
        buttonAppWebBus.setOnClickListener(this);
        buttonWaterMap.setOnClickListener(this);
        buttonWebCycling.setOnClickListener(this);
        buttonWebTaxiZone.setOnClickListener(this);
        buttonWebTaxiChecker.setOnClickListener(this);
        buttonWebOfficialTaxi.setOnClickListener(this);
        groupTitleFares.setOnClickListener(this);
        groupTitleMetro.setOnClickListener(this);
        groupTitleBus.setOnClickListener(this);
        groupTitleWater.setOnClickListener(this);
        groupTitleCycling.setOnClickListener(this);
        groupTitleTaxi.setOnClickListener(this);
        groupTitleTransfer.setOnClickListener(this);

        return view;
    }

    @Override
    public void handleClick(int id) {
        // Seven title ids toggle their section and eleven button ids open a link, one case for
        // each registered view; any other id is ignored. Example: tapping group_title_bus calls
        // toggleDescription(busDescription, busArrow).
        switch (id) {
            case R.id.group_title_fares:
                toggleDescription(faresDescription, faresArrow);
                break;
            case R.id.group_title_metro:
                toggleDescription(metroDescription, metroArrow);
                break;
            case R.id.group_title_bus:
                toggleDescription(busDescription, busArrow);
                break;
            case R.id.group_title_water:
                toggleDescription(waterDescription, waterArrow);
                break;
            case R.id.group_title_cycling:
                toggleDescription(cyclingDescription, cyclingArrow);
                break;
            case R.id.group_title_taxi:
                toggleDescription(taxiDescription, taxiArrow);
                break;
            case R.id.group_title_transfer:
                toggleDescription(transferDescription, transferArrow);
                break;
            // From here on, each button id selects one string resource, which is passed to
            // openLink as a resource id rather than as text.
            case R.id.button_web_oyster_card:
                openLink(R.string.link_web_oyster);
                break;
            case R.id.button_web_london_pass:
                openLink(R.string.link_web_london_pass);
                break;
            case R.id.button_metro_map:
                openLink(R.string.link_map_metro);
                break;
            case R.id.button_wiki_metro:
                openLink(R.string.link_wiki_metro);
                break;
            case R.id.button_web_bus_map:
                openLink(R.string.link_map_bus);
                break;
            case R.id.button_app_web_bus:
                openLink(R.string.link_web_bus_official);
                break;
            case R.id.button_water_map:
                openLink(R.string.link_map_water);
                break;
            case R.id.button_web_cycling:
                openLink(R.string.link_web_cycling);
                break;
            // This case is reached by the view held in buttonWebTaxiZone, whose id is
            // button_web_licensed_taxis.
            case R.id.button_web_licensed_taxis:
                openLink(R.string.link_web_licensed_taxis);
                break;
            case R.id.button_web_licence_checker:
                openLink(R.string.link_web_check_taxi_licenсe);
                break;
            case R.id.button_web_official_taxis_list:
                openLink(R.string.link_web_official_taxi);
                break;
        }
    }

    @Override
    public void W() {
        // Clears all fourteen references taken in onCreateView, the seven groups first and then
        // the seven arrows; the title groups and buttons were never stored, so they need no
        // clearing.
        faresDescription = null;
        metroDescription = null;
        busDescription = null;
        waterDescription = null;
        cyclingDescription = null;
        taxiDescription = null;
        transferDescription = null;

        faresArrow = null;
        metroArrow = null;
        busArrow = null;
        waterArrow = null;
        cyclingArrow = null;
        taxiArrow = null;
        transferArrow = null;
        E = true;

    }
}
