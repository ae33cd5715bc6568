/*
 * A plain holder, not a subclass of any lifecycle class, for the data source and eight LiveData
 * lists, one per place section. Callbacks post into these lists and fragments observe them. Each
 * MainActivity creates a new holder, so a recreated activity starts with lists that hold no value.
 */
package guide.city.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.fendenia.londoncityguide.DataAccessController;

import java.util.List;

/**
 * The place lists of MainActivity, one per category, and the source they are loaded from.
 */
public class PlacesViewModel {

    public final DataAccessController placesSource;
    public final MutableLiveData<List<Place>> amusements = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> concertHalls = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> others = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> theaters = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> excursions = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> kidsPlaces = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> monuments = new MutableLiveData<>();
    public final MutableLiveData<List<Place>> museums = new MutableLiveData<>();

    public PlacesViewModel(DataAccessController placesSource) {
        this.placesSource = placesSource;
    }
}
