/*
 * Binds PlacesCallback to the view model's excursions list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.excursions.
 */
public class ExcursionsCallback extends PlacesCallback {

    public ExcursionsCallback(PlacesViewModel viewModel) {
        super(viewModel.excursions);
    }
}
