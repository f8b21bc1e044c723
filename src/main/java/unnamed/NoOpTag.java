/*
 * Only one instance can exist, reached through INSTANCE, because the constructor is private.
 */
package unnamed;

public final class NoOpTag {
    public static final NoOpTag INSTANCE = new NoOpTag();

    private NoOpTag() {}
}
