/*
 * Two state flows that both start as null, one for the last error and one for the account, for
 * observers to collect.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AccountViewModel {
    public final MutableStateFlow<Throwable> errorState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<UserAccount> account = StateFlowKt.MutableStateFlow(null);
}
