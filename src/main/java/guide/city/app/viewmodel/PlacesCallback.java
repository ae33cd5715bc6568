/*
 * Bridges the background place load to LiveData: the subclass picks the target list, and
 * onPlacesLoaded posts to it.
 */
package guide.city.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Receives the places that DataAccessController.loadPlaces loaded, on a background thread, and
 * posts them to the view model's list that the subclass hands in.
 */
public abstract class PlacesCallback {

    private final MutableLiveData<List<Place>> places;

    protected PlacesCallback(MutableLiveData<List<Place>> places) {
        this.places = places;
    }

    public void onPlacesLoaded(List<Place> loadedPlaces) {
        // postValue hands the list over to the main thread, so observers run there even though
        // this method is called from the loader thread.
        places.postValue(loadedPlaces);
    }
}
