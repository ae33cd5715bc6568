// Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor (shrunk names).
package b.b0.r.q.m;

public interface a_2 {
    /**
     * Only the background part; the library's TaskExecutor also posts to the main thread.
     */
    void executeOnBackgroundThread(Runnable runnable);
}
