/*
 * Binds PlacesCallback to the museums list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.museums.
 */
public class MuseumsCallback extends PlacesCallback {

    public MuseumsCallback(PlacesViewModel viewModel) {
        super(viewModel.museums);
    }
}
