package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.theaters.
 */
public class TheatersCallback extends PlacesCallback {

    public TheatersCallback(PlacesViewModel viewModel) {
        super(viewModel.theaters);
    }
}
