package unnamed;

public final class WorkSettings {
    /** How many work items one scheduling pass hands to the schedulers. */
    public final int schedulerLimit;

    public WorkSettings(int schedulerLimit) {
        this.schedulerLimit = schedulerLimit;
    }
}
