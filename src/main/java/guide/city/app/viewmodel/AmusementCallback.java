package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.amusements.
 */
public class AmusementCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public AmusementCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.amusements.postValue(places);
    }
}
