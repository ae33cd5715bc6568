package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.museums.
 */
public class MuseumsCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public MuseumsCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.museums.postValue(places);
    }
}
