package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.theaters.
 */
public class TheatersCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public TheatersCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.theaters.postValue(places);
    }
}
