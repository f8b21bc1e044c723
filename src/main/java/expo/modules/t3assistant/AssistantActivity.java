package expo.modules.t3assistant;

import android.app.Activity;

/** The assistant panel that the session opens; the React host renders into it. */
public class AssistantActivity extends Activity {
}
