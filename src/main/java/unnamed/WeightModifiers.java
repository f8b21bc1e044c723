package unnamed;

public final class WeightModifiers {
    public static final WeightModifiers INSTANCE = new WeightModifiers();

    public static Modifier weighted(WeightModifiers weightModifiers, float weight) {
        return weightModifiers.createWeight(true, weight);
    }

    public final Modifier withCallback(Modifier modifier, Callback callback) {
        return modifier.chain(new CallbackModifier(callback));
    }

    public final Modifier createWeight(boolean fill, float weight) {
        // Written as !(weight > 0) so that NaN, zero and negative weights all reach Failures.fail;
        // only +Infinity exceeds Float.MAX_VALUE, and it is clamped to that value.
        if (!(weight > 0.0)) {
            Failures.fail("invalid weight; must be greater than zero");
        }
        return new WeightedModifier(fill, weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight);
    }
}
