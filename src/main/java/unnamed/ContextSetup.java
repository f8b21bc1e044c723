package unnamed;

import android.service.voice.VoiceInteractionSession;

/** Session setup on Android 10 and later: AssistantActivity is the UI, so the session shows no window. */
public final class ContextSetup {
    private ContextSetup() {}

    public static void disableSessionUi(VoiceInteractionSession session) {
        session.setUiEnabled(false);
    }
}
