package unnamed;

public final class p4c {
    private p4c() {}

    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
