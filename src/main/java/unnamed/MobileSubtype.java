/*
 * Lists mobile network subtypes, with UNKNOWN first.
 */
package unnamed;

public enum MobileSubtype {
    UNKNOWN,
    LTE,
    NR
}
