package unnamed;

import java.util.ArrayList;

/** Keeps the destinations navigated to, the latest last. */
public final class DestinationHandler {
    public static final ArrayList<Destination> backStack = new ArrayList<>();

    private DestinationHandler() {}

    public static void handle(Destination destination) {
        backStack.add(destination);
    }
}
