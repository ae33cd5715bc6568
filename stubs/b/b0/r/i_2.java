// Stand-in for androidx.work.impl.WorkManagerImpl (shrunk names): c the work database, d the task
// executor, j the LiveData tracker. Runs each enqueued worker on the background executor once its
// network constraint holds, and records its state and output.
package b.b0.r;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import b.b0.Worker;
import b.b0.e_2;
import b.b0.f_2;
import b.b0.n;
import b.b0.o;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class i_2 extends o {

    public final WorkDatabase c = new WorkDatabase();
    public final b.b0.r.q.m.a_2 d = new b.b0.r.q.m.b_2();
    public final j_2 j = new j_2();
    private final Context context;

    private i_2(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        // A second call replaces the instance, whereas the library's initialize throws when
        // WorkManager is already initialized.
        instance = new i_2(context.getApplicationContext());
    }

    @Override
    public void a(String uniqueWorkName, f_2 existingWorkPolicy, List<b.b0.j_2> work) {
        if (existingWorkPolicy == f_2.KEEP && c.r().hasUnfinishedWork(uniqueWorkName)) {
            return;
        }
        for (b.b0.j_2 request : work) {
            c.r().insert(request, uniqueWorkName);
        }
        c.b_4.notifyChanged();
        for (b.b0.j_2 request : work) {
            // Each request starts as soon as it is enqueued, with no scheduler, retry or backoff.
            // A worker that throws ends FAILED for good.
            d.executeOnBackgroundThread(() -> run(request.spec));
        }
    }

    @Override
    public LiveData<List<n>> c(String tag) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1);
        query.bindString(1, tag);
        MediatorLiveData<List<n>> workInfos = new MediatorLiveData<>();
        workInfos.addSource(new b.b0.r.p.o(c.r(), c.b_4, query).b_4,
                new b.b0.r.q.f_2<>(d, new Object(), b.b0.r.p.j_2.q, workInfos));
        return workInfos;
    }

    private void run(b.b0.r.p.j_2 spec) {
        if (spec.j.requiredNetworkType == b.b0.i_2.CONNECTED && !isConnected()) {
            // Waits for the network instead of failing.
            ((b.b0.r.q.m.b_2) d).e.schedule(() -> run(spec), 1, TimeUnit.SECONDS);
            return;
        }
        if (!c.r().setState(spec.id, n.State.ENQUEUED, n.State.RUNNING, null)) {
            return;
        }
        c.b_4.notifyChanged();
        n.State state = n.State.SUCCEEDED;
        byte[] output = null;
        try {
            Worker worker = spec.workerClass.getConstructor(Context.class, e_2.class).newInstance(context, spec.e);
            output = e_2.g(worker.doWork());
        } catch (Exception e) {
            Log.w("WorkManager", spec.workerClass.getName() + " failed", e);
            state = n.State.FAILED;
        }
        c.r().setState(spec.id, n.State.RUNNING, state, output);
        c.b_4.notifyChanged();
    }

    private boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
