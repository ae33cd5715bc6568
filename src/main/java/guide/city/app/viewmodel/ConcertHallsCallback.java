package guide.city.app.viewmodel;

import java.util.List;

/**
 * Posts the loaded places to viewModel.concertHalls.
 */
public class ConcertHallsCallback implements PlacesCallback {

    private final PlacesViewModel viewModel;

    public ConcertHallsCallback(PlacesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlacesLoaded(List<Place> places) {
        viewModel.concertHalls.postValue(places);
    }
}
