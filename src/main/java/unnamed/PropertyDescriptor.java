/*
 * Describes one component property by its name, visibility, annotations and type. It also carries
 * an index and an accessor: the index is what gets passed to the accessor's get and set methods to
 * select this property.
 */
package unnamed;

public final class PropertyDescriptor {
    public final String name;
    public final Visibility visibility;
    public final ComponentAnnotation[] annotations;
    public final TypeArgument type;
    public final int index;
    public final PropertyAccessor accessor;

    public PropertyDescriptor(String name, Visibility visibility, ComponentAnnotation[] annotations, TypeArgument type, int index, PropertyAccessor accessor) {
        this.name = name;
        this.visibility = visibility;
        this.annotations = annotations;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }
}
