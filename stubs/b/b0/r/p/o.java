// Stand-in for the LiveData that androidx.work.impl.model.WorkSpecDao_Impl builds for a query
// (shrunk names): b_4 runs the query when it becomes active and again after every write.
package b.b0.r.p;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import b.u.InvalidationTracker;

import java.util.List;

public class o {

    public final LiveData<List<j_2.c_2>> b_4;

    public o(p workSpecDao, InvalidationTracker tracker, RoomSQLiteQuery query) {
        b_4 = new LiveData<List<j_2.c_2>>() {
            private final Runnable refresh = () -> postValue(workSpecDao.rows(query));

            @Override
            protected void onActive() {
                tracker.addObserver(refresh);
                // Runs the query on the activating thread, whereas Room's LiveData queries on a
                // background executor.
                refresh.run();
            }

            @Override
            protected void onInactive() {
                tracker.removeObserver(refresh);
            }
        };
    }
}
