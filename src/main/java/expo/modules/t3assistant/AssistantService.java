package expo.modules.t3assistant;

import android.service.voice.VoiceInteractionService;

/** The app's voice-interaction service; Android binds it once the app is the chosen assistant. */
public class AssistantService extends VoiceInteractionService {
}
