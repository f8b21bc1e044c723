/*
 * A readable value whose setter consults the policy: when the policy reports the old and new
 * values as equivalent the write is dropped, otherwise the new value replaces the old one.
 */
package unnamed;

import java.util.function.BiPredicate;

public final class StateSlot implements ReadableState {
    private final BiPredicate<Object, Object> policy;
    private Object value;

    public StateSlot(Object value, BiPredicate<Object, Object> policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        if (!policy.test(value, newValue)) {
            value = newValue;
        }
    }
}
