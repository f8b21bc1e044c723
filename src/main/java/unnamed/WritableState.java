/*
 * Reads, merges and sets StateValue state; merge takes previous, current and applied values.
 */
package unnamed;

public interface WritableState {
    StateValue getCurrentState();

    StateValue merge(StateValue prev, StateValue current, StateValue applied);

    void setState(StateValue newState);
}
