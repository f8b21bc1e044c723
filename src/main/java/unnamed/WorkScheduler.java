/*
 * Schedules work given a list of work id strings in one call.
 */
package unnamed;

import java.util.List;

public interface WorkScheduler {
    void schedule(List<String> workIds);
}
