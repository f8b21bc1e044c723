/*
 * Lists network types, with NONE first.
 */
package unnamed;

public enum NetworkType {
    NONE,
    MOBILE,
    WIFI
}
