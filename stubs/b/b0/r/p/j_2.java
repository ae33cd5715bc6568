// Stand-in for androidx.work.impl.model.WorkSpec (shrunk names): e the input, j the constraints;
// c_2 a row of the workspec table, q the function from rows to work infos.
package b.b0.r.p;

import androidx.arch.core.util.Function;

import b.b0.Worker;
import b.b0.e_2;
import b.b0.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class j_2 {

    public final String id;
    public final Class<? extends Worker> workerClass;
    public e_2 e = new e_2(new HashMap<>());
    public b.b0.c_2 j = new b.b0.c_2(new b.b0.c_2.a_2());

    public j_2(String id, Class<? extends Worker> workerClass) {
        this.id = id;
        this.workerClass = workerClass;
    }

    /** WorkInfoPojo */
    public static class c_2 {
        public final String id;
        public final int state;
        public final byte[] output;
        public final Set<String> tags;

        public c_2(String id, int state, byte[] output, Set<String> tags) {
            this.id = id;
            this.state = state;
            this.output = output;
            this.tags = tags;
        }
    }

    public static final Function<List<c_2>, List<n>> q = rows -> {
        List<n> workInfos = new ArrayList<>();
        for (c_2 row : rows) {
            // The state is read back as an n.State ordinal, unlike the library's fixed codes, so
            // reordering n.State changes what stored rows mean.
            workInfos.add(new n(UUID.fromString(row.id), n.State.values()[row.state], row.tags, row.output));
        }
        return workInfos;
    };
}
