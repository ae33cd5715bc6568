// Stand-in for androidx.work.impl.WorkDatabase: the work specs in SQLite (in memory, as nothing
// reschedules work after a restart), with the tracker b_4 that re-runs live queries after writes.
package b.b0.r;

import android.database.sqlite.SQLiteDatabase;

import b.u.InvalidationTracker;

public class WorkDatabase {

    public final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final InvalidationTracker b_4 = new InvalidationTracker();
    private final b.b0.r.p.p workSpecDao = new b.b0.r.p.p(this);

    public WorkDatabase() {
        // Only the columns these stubs use; the library's workspec table has many more.
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL, output BLOB)");
        db.execSQL("CREATE TABLE workname (name TEXT NOT NULL, work_spec_id TEXT NOT NULL)");
        db.execSQL("CREATE TABLE worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL)");
    }

    /** workSpecDao */
    public b.b0.r.p.p r() {
        return workSpecDao;
    }
}
