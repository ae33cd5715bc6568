// Stand-in for androidx.work.impl's LiveData tracker (shrunk names): keeps the tracked LiveData;
// a_2 follows a source LiveData and stays in the tracker while it has active observers.
package b.b0.r;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class j_2 {

    final Set<LiveData<?>> tracked = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static class a_2<T> extends MediatorLiveData<T> {
        private final j_2 tracker;

        public a_2(j_2 tracker, LiveData<T> source) {
            this.tracker = tracker;
            addSource(source, this::setValue);
        }

        @Override
        protected void onActive() {
            super.onActive();
            tracker.tracked.add(this);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            tracker.tracked.remove(this);
        }
    }
}
