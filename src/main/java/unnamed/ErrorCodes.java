/*
 * An enum whose kotlinx serializer is built once, on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.EnumsKt;

public enum ErrorCodes {
    UNKNOWN;

    /**
     * The serializer uses the serial name "unnamed.ErrorCodes" and the constants in declaration
     * order.
     */
    public static final Lazy DEFINITION =
            LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("unnamed.ErrorCodes", values()));
}
