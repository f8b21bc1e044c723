/*
 * Decides which naming strategy a Json instance applies to a descriptor's property names.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

/** The JSON names a Json instance gives a class's properties. */
public final class JsonNames {
    /**
     * A plain Object that is equal only to itself, so it works as a unique identity key.
     */
    public static final Object CACHE_KEY = new Object();

    public static JsonNamingStrategy lookup(Json json, SerialDescriptor descriptor) {
        // Only class-kind descriptors get the configured strategy, which may itself be null. Every
        // other kind gets null.
        return descriptor.getKind() == StructureKind.CLASS.INSTANCE ? json.getConfiguration().getNamingStrategy() : null;
    }
}
