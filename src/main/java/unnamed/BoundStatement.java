/*
 * Wraps a compiled SQLite statement and runs it as an UPDATE or DELETE, returning the number of
 * rows affected.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class BoundStatement {
    private final SQLiteStatement statement;

    public BoundStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int executeUpdate() {
        return statement.executeUpdateDelete();
    }
}
