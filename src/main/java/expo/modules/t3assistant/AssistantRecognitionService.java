package expo.modules.t3assistant;

import android.content.Intent;
import android.speech.RecognitionService;

/** Android accepts a voice-interaction service only with a recognition service; this one recognizes nothing. */
public class AssistantRecognitionService extends RecognitionService {
    @Override
    protected void onStartListening(Intent recognizerIntent, Callback listener) {
    }

    @Override
    protected void onCancel(Callback listener) {
    }

    @Override
    protected void onStopListening(Callback listener) {
    }
}
