/*
 * Gives each object one CoroutineScope with an empty context, created on first request and reused
 * afterwards; synchronized guards the shared WeakHashMap, whose entries drop once their keys are
 * no longer strongly reachable.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ViewModelScopes {
    private static final Map<Object, CoroutineScope> scopes = new WeakHashMap<>();

    private ViewModelScopes() {}

    public static synchronized CoroutineScope of(Object viewModel) {
        return scopes.computeIfAbsent(viewModel, key -> CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
    }
}
