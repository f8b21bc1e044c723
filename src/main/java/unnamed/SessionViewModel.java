/*
 * Holds two observable slots, the latest error and the session's user, both starting as null until
 * something publishes a value.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionViewModel {
    public final MutableStateFlow<Throwable> errorState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<UserAccount> sessionUser = StateFlowKt.MutableStateFlow(null);
}
