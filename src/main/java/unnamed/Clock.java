/*
 * A source of the current time as a long, in units that the implementation chooses.
 */
package unnamed;

public interface Clock {
    long now();
}
