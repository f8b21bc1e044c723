package unnamed;

public final class Messages {
    private Messages() {}

    /**
     * The value follows the message, so format(3, "count ") gives "count 3".
     */
    public static String format(int value, String message) {
        return message + value;
    }
}
