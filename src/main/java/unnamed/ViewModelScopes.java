package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelScopes {
    private static final Map<Object, hy2> scopes = new WeakHashMap<>();

    private ViewModelScopes() {}

    public static synchronized hy2 of(Object viewModel) {
        return scopes.computeIfAbsent(viewModel, key -> new hy2() {});
    }
}
