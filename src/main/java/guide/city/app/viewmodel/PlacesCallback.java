package guide.city.app.viewmodel;

import java.util.List;

/**
 * Receives the places that DataAccessController.loadPlaces loaded, on a background thread.
 */
public interface PlacesCallback {
    void onPlacesLoaded(List<Place> places);
}
