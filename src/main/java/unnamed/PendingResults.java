package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

// Futures waiting for a result from JavaScript, by key.
public final class PendingResults {
    public static final ConcurrentHashMap<String, CompletableFuture<String>> futures = new ConcurrentHashMap<>();

    private PendingResults() {}
}
