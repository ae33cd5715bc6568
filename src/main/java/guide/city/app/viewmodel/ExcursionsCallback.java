package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.excursions.
 */
public class ExcursionsCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public ExcursionsCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.excursions.postValue(places);
    }
}
