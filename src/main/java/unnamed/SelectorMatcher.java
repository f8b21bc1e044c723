/*
 * Decides for one ElementNode whether it matches.
 */
package unnamed;

public interface SelectorMatcher {
    boolean matches(ElementNode element);
}
