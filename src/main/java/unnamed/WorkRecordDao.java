package unnamed;

public final class WorkRecordDao {
    public final RoomStore database;
    /** Marks every work item as not scheduled. */
    public final SharedStatement updateStatement;

    public WorkRecordDao(RoomStore database) {
        this.database = database;
        this.updateStatement = new SharedStatement(database, "UPDATE work SET scheduled = 0");
    }
}
