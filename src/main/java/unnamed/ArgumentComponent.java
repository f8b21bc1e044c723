package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** One argument of a function; its type is worked out the first time it is asked for. */
public final class ArgumentComponent {
    public final Lazy<TypeInfo> lazyTypeInfo;

    public ArgumentComponent(Function0<TypeInfo> typeInfo) {
        this.lazyTypeInfo = LazyKt.lazy(typeInfo);
    }
}
