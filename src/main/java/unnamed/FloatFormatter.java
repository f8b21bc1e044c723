package unnamed;

/** Formats a float with one decimal place, rounding half up. */
public final class FloatFormatter {
    private FloatFormatter() {}

    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
