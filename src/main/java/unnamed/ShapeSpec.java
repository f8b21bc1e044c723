/*
 * Declares no members, so any class can implement it and be passed as this type.
 */
package unnamed;

public interface ShapeSpec {
}
