/*
 * Binds PlacesCallback to the kidsPlaces list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.kidsPlaces.
 */
public class KidsCallback extends PlacesCallback {

    public KidsCallback(PlacesViewModel viewModel) {
        super(viewModel.kidsPlaces);
    }
}
