// Stand-in for androidx.work.Worker: the work manager builds it from its class with the context and
// the input data, and runs doWork on its background executor. doWork returns the output data, or
// throws when the work failed.
package b.b0;

import android.content.Context;

public abstract class Worker {

    public final Context context;
    public final e_2 inputData;

    public Worker(Context context, e_2 inputData) {
        this.context = context;
        this.inputData = inputData;
    }

    /**
     * The library's doWork returns a Result instead of data and declares no exception.
     */
    public abstract e_2 doWork() throws Exception;
}
