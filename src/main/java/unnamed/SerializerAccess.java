/*
 * serializer() always returns the shared UnknownState.DEFAULT serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return UnknownState.DEFAULT;
    }
}
