// Stand-in for androidx.work.WorkManager (shrunk names): b() is the instance that
// b.b0.r.i_2.initialize sets up.
package b.b0;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class o {

    protected static o instance;

    public static o b() {
        return instance;
    }

    /** enqueueUniqueWork */
    public abstract void a(String uniqueWorkName, f_2 existingWorkPolicy, List<j_2> work);

    /** getWorkInfosByTagLiveData */
    public abstract LiveData<List<n>> c(String tag);
}
