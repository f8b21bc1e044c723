/*
 * Gathers the assist values into one immutable object.
 */
package unnamed;

/** What onHandleAssist gathered; the snapshot is null for an unfocused session. */
public final class AssistPayload {
    public final AssistSnapshot snapshot;
    public final String sourcePackage;
    public final String webUri;
    public final String selectedText;
    public final String screenText;

    /**
     * The Object arguments are cast to their field types, so a value of another type fails with
     * ClassCastException, while null passes and leaves that field empty.
     */
    public AssistPayload(Object snapshot, String sourcePackage, Object webUri, Object selectedText, Object screenText, int kind) {
        this.snapshot = (AssistSnapshot) snapshot;
        this.sourcePackage = sourcePackage;
        this.webUri = (String) webUri;
        this.selectedText = (String) selectedText;
        this.screenText = (String) screenText;
    }
}
