/*
 * Binds PlacesCallback to the view model's concertHalls list.
 */
package guide.city.app.viewmodel;

/**
 * Posts the loaded places to viewModel.concertHalls.
 */
public class ConcertHallsCallback extends PlacesCallback {

    public ConcertHallsCallback(PlacesViewModel viewModel) {
        super(viewModel.concertHalls);
    }
}
