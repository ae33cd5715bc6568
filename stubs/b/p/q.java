// Stand-in for androidx.lifecycle.MediatorLiveData (shrunk names): a LiveData that observes its
// sources while it has active observers of its own.
package b.p;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class q<T> extends LiveData<T> {

    private final Map<LiveData, Observer> sources = new LinkedHashMap<>();

    /** Adds a source, whose values go to onChanged. */
    public <S> void l(LiveData<S> source, Observer<? super S> onChanged) {
        sources.put(source, onChanged);
        if (hasActiveObservers()) {
            source.observeForever(onChanged);
        }
    }

    @Override
    protected void onActive() {
        sources.forEach(LiveData::observeForever);
    }

    @Override
    protected void onInactive() {
        sources.forEach(LiveData::removeObserver);
    }
}
