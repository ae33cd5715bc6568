// Stand-in for the observer that androidx.work's LiveDataUtils.dedupedMappedLiveDataFor adds
// (shrunk names): maps each value on the background executor, under the lock, and posts the
// result to the target.
package b.b0.r.q;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import b.b0.r.q.m.a_2;

public class f_2<I, O> implements Observer<I> {

    private final a_2 taskExecutor;
    private final Object lock;
    private final Function<I, O> function;
    private final MediatorLiveData<O> target;

    public f_2(a_2 taskExecutor, Object lock, Function<I, O> function, MediatorLiveData<O> target) {
        this.taskExecutor = taskExecutor;
        this.lock = lock;
        this.function = function;
        this.target = target;
    }

    @Override
    public void onChanged(I input) {
        taskExecutor.executeOnBackgroundThread(() -> {
            synchronized (lock) {
                // Posts every result, even one that has not changed, whereas the library's deduped
                // mapping skips a value equal to the last one.
                target.postValue(function.apply(input));
            }
        });
    }
}
