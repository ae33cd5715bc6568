// Stand-in for androidx.room.RoomSQLiteQuery (shrunk names): SQL with its bound arguments.
package b.u;

public class j_2 {

    public final String sql;
    public final String[] args;

    private j_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /** acquire */
    public static j_2 d(String sql, int argCount) {
        return new j_2(sql, argCount);
    }

    /** bindString; index counts from 1 */
    public void g(int index, String value) {
        args[index - 1] = value;
    }
}
