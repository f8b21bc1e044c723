/*
 * Maps one untyped value to another, given a MappingContext.
 */
package unnamed;

public interface ContextMapper {
    Object map(MappingContext context, Object value);
}
