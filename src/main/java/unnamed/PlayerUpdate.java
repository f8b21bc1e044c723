package unnamed;

/** An update handed to the video player. */
public final class PlayerUpdate {
}
