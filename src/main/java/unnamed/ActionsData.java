/*
 * Keeps the given adminDelete flag only when bit 0 of mask is set, and stores false otherwise.
 */
package unnamed;

public final class ActionsData {
    public final boolean adminDelete;

    public ActionsData(int mask, boolean adminDelete) {
        this.adminDelete = (mask & 1) == 0 ? false : adminDelete;
    }
}
