package guide.city.app.viewmodel;

import androidx.lifecycle.LiveData;

import com.fendenia.londoncityguide.DataAccessController;

import java.util.List;

/**
 * The place lists of MainActivity, one per category, and the source they are loaded from.
 */
public class PlacesViewModel {

    public final DataAccessController placesSource;
    public final LiveData<List<Place>> amusements = new LiveData<>();
    public final LiveData<List<Place>> concertHalls = new LiveData<>();
    public final LiveData<List<Place>> others = new LiveData<>();
    public final LiveData<List<Place>> theaters = new LiveData<>();
    public final LiveData<List<Place>> excursions = new LiveData<>();
    public final LiveData<List<Place>> kidsPlaces = new LiveData<>();
    public final LiveData<List<Place>> monuments = new LiveData<>();
    public final LiveData<List<Place>> museums = new LiveData<>();

    public PlacesViewModel(DataAccessController placesSource) {
        this.placesSource = placesSource;
    }
}
