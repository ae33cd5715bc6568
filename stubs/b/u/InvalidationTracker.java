// Stand-in for androidx.room.InvalidationTracker: runs each registered refresh after every write to
// the work database.
package b.u;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InvalidationTracker {

    private final Set<Runnable> observers = new CopyOnWriteArraySet<>();

    public void addObserver(Runnable refresh) {
        observers.add(refresh);
    }

    public void removeObserver(Runnable refresh) {
        observers.remove(refresh);
    }

    public void notifyChanged() {
        // Runs every observer at once on the calling thread, while Room notifies its observers
        // asynchronously.
        observers.forEach(Runnable::run);
    }
}
