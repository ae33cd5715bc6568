// Stand-in for the observer that androidx.work's LiveDataUtils.dedupedMappedLiveDataFor adds
// (shrunk names): maps each value on the background executor, under the lock, and posts the
// result to the target.
package b.b0.r.q;

import androidx.lifecycle.Observer;

import b.b0.r.q.m.a_2;
import b.p.q;

public class f_2<I, O> implements Observer<I> {

    private final a_2 taskExecutor;
    private final Object lock;
    private final b.c.a.c.a_2<I, O> function;
    private final q<O> target;

    public f_2(a_2 taskExecutor, Object lock, b.c.a.c.a_2<I, O> function, q<O> target) {
        this.taskExecutor = taskExecutor;
        this.lock = lock;
        this.function = function;
        this.target = target;
    }

    @Override
    public void onChanged(I input) {
        taskExecutor.executeOnBackgroundThread(() -> {
            synchronized (lock) {
                target.postValue(function.a(input));
            }
        });
    }
}
