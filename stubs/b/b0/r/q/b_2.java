// Stand-in for androidx.work.impl.utils.CancelWorkRunnable's cancel-all form (shrunk names):
// cancels all unfinished work.
package b.b0.r.q;

import b.b0.r.i_2;

public class b_2 implements Runnable {

    private final i_2 workManager;

    public b_2(i_2 workManager) {
        this.workManager = workManager;
    }

    @Override
    public void run() {
        // Running workers keep running, unlike the library, which also stops them when it cancels.
        workManager.c.r().cancelUnfinishedWork();
        workManager.c.b_4.notifyChanged();
    }
}
