/*
 * Keeps one CacheHolder per Json in a WeakHashMap, so a holder goes away with its Json, and each
 * holder maps a descriptor and a key to a computed value. of locks around the WeakHashMap because
 * that map is not thread-safe.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

/** Values computed once per descriptor and key for one Json instance. */
public final class CacheHolder {
    private static final Map<Json, CacheHolder> caches = new WeakHashMap<>();
    private final Map<SerialDescriptor, Map<Object, Object>> values = new ConcurrentHashMap<>();

    public static CacheHolder of(Json json) {
        synchronized (caches) {
            return caches.computeIfAbsent(json, key -> new CacheHolder());
        }
    }

    public Object getOrPut(SerialDescriptor descriptor, Object key, Function0<?> supplier) {
        // The supplier runs only for a missing key; if it returns null, ConcurrentHashMap stores
        // nothing and the supplier runs again next time.
        return values.computeIfAbsent(descriptor, d -> new ConcurrentHashMap<>())
                .computeIfAbsent(key, k -> supplier.invoke());
    }
}
