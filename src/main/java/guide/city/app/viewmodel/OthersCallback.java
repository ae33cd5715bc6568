/*
 * Binds PlacesCallback to the others list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.others.
 */
public class OthersCallback extends PlacesCallback {

    public OthersCallback(PlacesViewModel viewModel) {
        super(viewModel.others);
    }
}
