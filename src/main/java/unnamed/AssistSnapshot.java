/*
 * An immutable description of the assisted app; every field is final and set once, so a changed
 * snapshot needs a new instance.
 */
package unnamed;

/** What a focused session learns about the assisted app. */
public final class AssistSnapshot {
    public final String appLabel;
    public final String activityClass;
    /**
     * Kept as a plain string; no format is checked here.
     */
    public final String structuredData;
    public final String clipMimeType;
    public final String clipLabel;
    public final boolean isHomeApp;

    public AssistSnapshot(String appLabel, String activityClass, String structuredData, String clipMimeType, String clipLabel, boolean isHomeApp) {
        this.appLabel = appLabel;
        this.activityClass = activityClass;
        this.structuredData = structuredData;
        this.clipMimeType = clipMimeType;
        this.clipLabel = clipLabel;
        this.isHomeApp = isHomeApp;
    }
}
