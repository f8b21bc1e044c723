/*
 * An empty final class with no fields, usable only as a distinct type.
 */
package unnamed;

public final class TaggedValue {
}
