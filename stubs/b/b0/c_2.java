// Stand-in for androidx.work.Constraints (shrunk names): built from its builder, whose field c is
// the required network type.
package b.b0;

public class c_2 {

    /**
     * Only the network type is kept; the library's Constraints also holds battery, charging, idle
     * and storage requirements.
     */
    public final i_2 requiredNetworkType;

    public c_2(a_2 builder) {
        requiredNetworkType = builder.c;
    }

    public static class a_2 {
        public i_2 c;
    }
}
