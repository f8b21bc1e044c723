/*
 * acquire hands the cached statement to the caller that flips inUse from false to true, compiling
 * it on first use, and compiles a fresh one for anyone else. release clears the flag only when
 * given the cached statement, so returning a fresh statement leaves the cached one marked in use.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** One compiled statement reused by one caller at a time; a second caller gets its own. */
public final class SharedStatement {
    private final RoomStore database;
    private final String sql;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private BoundStatement cached;

    public SharedStatement(RoomStore database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public BoundStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return new BoundStatement(database.db.compileStatement(sql));
        }
        if (cached == null) {
            cached = new BoundStatement(database.db.compileStatement(sql));
        }
        return cached;
    }

    public void release(BoundStatement statement) {
        if (statement == cached) {
            inUse.set(false);
        }
    }
}
