package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One assistant capture. onShow creates it empty; the assist payload, the screenshot and the page
 * content fill it in as they arrive. The timestamp doubles as its id.
 */
public final class CaptureEvent {
    public final long timestamp;
    public String sourcePackage;
    public String webUri;
    public String screenText;
    public String selectedText;
    public String screenshotUri;
    public Integer screenshotWidth;
    public Integer screenshotHeight;
    public String sharedText;
    public String sharedImageUri;
    public String appLabel;
    public String activityClass;
    public String structuredData;
    public String clipMimeType;
    public String clipLabel;
    public boolean isHomeApp;
    public String pageText;

    /** The defaults mask and the marker are ignored: every value but the timestamp starts empty. */
    public CaptureEvent(int defaults, long timestamp, DefaultConstructorMarker marker) {
        this.timestamp = timestamp;
    }

    public long getId() {
        return timestamp;
    }
}
