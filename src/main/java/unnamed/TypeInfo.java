/*
 * Pairs a class with its nullability and builds a new Expo ExpectedType from that pair on each
 * call.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;

public final class TypeInfo {
    public final Class<?> type;
    public final boolean nullable;

    public TypeInfo(Class<?> type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }

    public ExpectedType toExpectedType() {
        return new ExpectedType(type, nullable);
    }
}
