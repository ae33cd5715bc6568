/*
 * Binds PlacesCallback to the view model's amusements list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.amusements.
 */
public class AmusementCallback extends PlacesCallback {

    public AmusementCallback(PlacesViewModel viewModel) {
        super(viewModel.amusements);
    }
}
