package example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: plays the host's part under Robolectric (Expo creating modules and views, Android
 * starting the assistant session) and prints what comes back. Started by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        AssistantExample.run();
        NavigationExample.run();
        NativeViewsExample.run();
    }
}
