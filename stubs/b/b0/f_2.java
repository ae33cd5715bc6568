// Stand-in for androidx.work.ExistingWorkPolicy (shrunk names): KEEP leaves unfinished work of the
// same unique name alone.
package b.b0;

public enum f_2 {
    /**
     * Only KEEP; the library also has REPLACE and APPEND.
     */
    KEEP
}
