package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.kidsPlaces.
 */
public class KidsCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public KidsCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.kidsPlaces.postValue(places);
    }
}
