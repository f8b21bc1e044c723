/*
 * Holds a state flow of Unit that callers can emit to or collect; it starts as null.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventViewModel {
    public final MutableStateFlow<Unit> events = StateFlowKt.MutableStateFlow(null);
}
