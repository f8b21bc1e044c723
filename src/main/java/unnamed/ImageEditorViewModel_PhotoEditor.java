package unnamed;

/** The image editor's panel: whether it should show, its drag offset and its animated progress. */
public final class ImageEditorViewModel_PhotoEditor {
    public final AnimatedProgress progress = new AnimatedProgress();
    public final FloatState offset = new FloatState();
    public boolean visible;
    private final float maxOffset;

    public ImageEditorViewModel_PhotoEditor(float maxOffset) {
        this.maxOffset = maxOffset;
    }

    public float maxOffset() {
        return maxOffset;
    }

    public Object show(ResumeCallback<Object> continuation) {
        return progress.animatable.animateTo(continuation, 1f);
    }

    public Object hide(ResumeCallback<Object> continuation) {
        return progress.animatable.animateTo(continuation, 0f);
    }
}
