package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.others.
 */
public class OthersCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public OthersCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.others.postValue(places);
    }
}
