package unnamed;

/** The editor panel's progress from hidden (0) to shown (1). */
public final class AnimatedProgress {
    public final Animatable animatable = new Animatable(0f);
}
