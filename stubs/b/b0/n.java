// Stand-in for androidx.work.WorkInfo (shrunk names): the id, state, tags and output bytes of a
// piece of work.
package b.b0;

import java.util.Set;
import java.util.UUID;

public class n {

    public enum State {
        /**
         * There is no BLOCKED state, which the library's WorkInfo.State has.
         */
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED
    }

    public final UUID id;
    public final State state;
    public final Set<String> tags;
    public final byte[] output;

    public n(UUID id, State state, Set<String> tags, byte[] output) {
        this.id = id;
        this.state = state;
        this.tags = tags;
        this.output = output;
    }
}
