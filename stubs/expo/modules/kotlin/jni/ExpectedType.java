// Stand-in for Expo modules core's ExpectedType (outside code, not served): the type that a
// registered function expects for one argument.
package expo.modules.kotlin.jni;

public final class ExpectedType {
    public final Class<?> javaType;
    public final boolean nullable;

    public ExpectedType(Class<?> javaType, boolean nullable) {
        this.javaType = javaType;
        this.nullable = nullable;
    }
}
