// Stand-in for androidx.work.WorkRequest (shrunk names): a work spec and its tags. Its builder
// a_2 tags the request with the worker's class name, as the library does.
package b.b0;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class p {

    public final b.b0.r.p.j_2 spec;
    public final Set<String> tags;

    protected p(a_2 builder) {
        spec = builder.c;
        tags = new HashSet<>(builder.d);
    }

    public abstract static class a_2 {
        public final b.b0.r.p.j_2 c;
        public final Set<String> d = new HashSet<>();

        protected a_2(Class<? extends Worker> workerClass) {
            c = new b.b0.r.p.j_2(UUID.randomUUID().toString(), workerClass);
            d.add(workerClass.getName());
        }

        /** build */
        public abstract p a();
    }
}
