package unnamed;

/** A stream of samples a renderer reads from. */
public interface dmb {
    void c();

    boolean isReady();

    int j(b6a formatHolder, jf3 buffer, int readFlags);

    int l(long position);
}
