package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.monuments.
 */
public class MonumentsCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public MonumentsCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.monuments.postValue(places);
    }
}
