/*
 * Shares one zero-length annotation array, so callers need not build a new empty one each time.
 */
package unnamed;

public final class AnnotationUtils {
    /** No annotations. */
    public static final ComponentAnnotation[] NONE = new ComponentAnnotation[0];

    private AnnotationUtils() {}
}
