/*
 * Describes one annotation on a component: its annotation class, an int of flags and its
 * ArgumentResolver, all fixed at construction.
 */
package unnamed;

public final class ComponentAnnotation {
    public final Class<?> annotationType;
    public final int flags;
    public final ArgumentResolver resolver;

    public ComponentAnnotation(Class<?> annotationType, int flags, ArgumentResolver resolver) {
        this.annotationType = annotationType;
        this.flags = flags;
        this.resolver = resolver;
    }
}
