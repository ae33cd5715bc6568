// Stand-in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor (shrunk names): e is
// the background executor, one daemon thread, so work and mappings run in order.
package b.b0.r.q.m;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class b_2 implements a_2 {

    public final ScheduledExecutorService e = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void executeOnBackgroundThread(Runnable runnable) {
        e.execute(runnable);
    }
}
