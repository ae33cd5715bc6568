// Stand-in for androidx.work.impl.model.WorkSpecDao (shrunk names): field a is the work database.
// States are stored as n.State ordinals.
package b.b0.r.p;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import b.b0.n;
import b.b0.r.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class p {

    public final WorkDatabase a;

    public p(WorkDatabase a) {
        this.a = a;
    }

    public boolean hasUnfinishedWork(String name) {
        return DatabaseUtils.longForQuery(a.db, "SELECT COUNT(*) FROM workspec WHERE state IN (?, ?)"
                        + " AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                new String[]{state(n.State.ENQUEUED), state(n.State.RUNNING), name}) > 0;
    }

    public void insert(b.b0.p request, String name) {
        ContentValues spec = new ContentValues();
        spec.put("id", request.spec.id);
        spec.put("state", n.State.ENQUEUED.ordinal());
        a.db.insertOrThrow("workspec", null, spec);
        ContentValues workName = new ContentValues();
        workName.put("name", name);
        workName.put("work_spec_id", request.spec.id);
        a.db.insertOrThrow("workname", null, workName);
        for (String tag : request.tags) {
            ContentValues workTag = new ContentValues();
            workTag.put("tag", tag);
            workTag.put("work_spec_id", request.spec.id);
            a.db.insertOrThrow("worktag", null, workTag);
        }
    }

    /** Moves the work from one state to another; false when it was not in the first one. */
    public boolean setState(String id, n.State from, n.State to, byte[] output) {
        ContentValues values = new ContentValues();
        values.put("state", to.ordinal());
        values.put("output", output);
        // The update happens only while the row is still in the from state, unlike the library's
        // setState, which sets the given ids whatever state they were in. This is why a worker
        // whose row was cancelled while running leaves that row CANCELLED.
        return a.db.update("workspec", values, "id=? AND state=?", new String[]{id, state(from)}) > 0;
    }

    public void cancelUnfinishedWork() {
        ContentValues values = new ContentValues();
        values.put("state", n.State.CANCELLED.ordinal());
        a.db.update("workspec", values, "state IN (?, ?)", new String[]{state(n.State.ENQUEUED), state(n.State.RUNNING)});
    }

    /** Runs a query of id, state and output, and adds each row's tags. */
    public List<j_2.c_2> rows(RoomSQLiteQuery query) {
        String[] args = new String[query.getArgCount()];
        query.bindTo(new StringArguments(args));
        List<j_2.c_2> rows = new ArrayList<>();
        try (Cursor cursor = a.db.rawQuery(query.getSql(), args)) {
            while (cursor.moveToNext()) {
                Set<String> tags = new HashSet<>();
                try (Cursor tagCursor = a.db.rawQuery("SELECT tag FROM worktag WHERE work_spec_id=?",
                        new String[]{cursor.getString(0)})) {
                    while (tagCursor.moveToNext()) {
                        tags.add(tagCursor.getString(0));
                    }
                }
                rows.add(new j_2.c_2(cursor.getString(0), cursor.getInt(1), cursor.getBlob(2), tags));
            }
        }
        return rows;
    }

    private static String state(n.State state) {
        return String.valueOf(state.ordinal());
    }

    /** Takes the string arguments that a query binds, for rawQuery; the queries bind no others. */
    private static class StringArguments implements SupportSQLiteProgram {
        private final String[] args;

        StringArguments(String[] args) {
            this.args = args;
        }

        @Override
        public void bindString(int index, String value) {
            args[index - 1] = value;
        }

        @Override
        public void bindNull(int index) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void bindLong(int index, long value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void bindDouble(int index, double value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clearBindings() {
        }

        @Override
        public void close() {
        }
    }
}
