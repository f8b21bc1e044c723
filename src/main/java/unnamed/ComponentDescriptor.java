/*
 * Describes a component type by its class together with its annotations, properties and parameter
 * slots, each held as an array set once in the constructor.
 */
package unnamed;

public final class ComponentDescriptor {
    public final Class<?> type;
    public final ComponentAnnotation[] annotations;
    public final PropertyDescriptor[] properties;
    public final ParamSlot[] parameters;

    public ComponentDescriptor(Class<?> type, ComponentAnnotation[] annotations, PropertyDescriptor[] properties, ParamSlot[] parameters) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.parameters = parameters;
    }
}
