// Stand-in for androidx.work.NetworkType (shrunk names): CONNECTED work runs only while the device
// is connected, and waits otherwise.
package b.b0;

public enum i_2 {
    /**
     * Only CONNECTED; the library has more, such as NOT_REQUIRED and UNMETERED.
     */
    CONNECTED
}
