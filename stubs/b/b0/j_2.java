// Stand-in for androidx.work.OneTimeWorkRequest (shrunk names).
package b.b0;

public class j_2 extends p {

    j_2(a_2 builder) {
        super(builder);
    }

    /**
     * There are no methods for input data or constraints, unlike the library's builder.
     */
    public static class a_2 extends p.a_2 {
        public a_2(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        public p a() {
            return new j_2(this);
        }
    }
}
