package unnamed;

/**
 * An immutable field tag number with an optional inner binding, which is null from the
 * one-argument constructor.
 */
public final class FieldTag {
    public final int tag;
    public final BindingUtils.Binding inner;

    public FieldTag(int tag) {
        this(tag, null);
    }

    public FieldTag(int tag, BindingUtils.Binding inner) {
        this.tag = tag;
        this.inner = inner;
    }
}
