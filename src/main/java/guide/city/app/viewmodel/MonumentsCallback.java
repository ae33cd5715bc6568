/*
 * Binds PlacesCallback to the monuments list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.monuments.
 */
public class MonumentsCallback extends PlacesCallback {

    public MonumentsCallback(PlacesViewModel viewModel) {
        super(viewModel.monuments);
    }
}
