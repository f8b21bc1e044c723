/*
 * Holds the application id as a compile-time string constant.
 */
package unnamed;

public final class ClerkConstants {
    public static final String applicationId = "com.yardenzamir.t3code";
}
