package unnamed;

import expo.modules.t3voicetranscription.LiveVoiceRecorder;

import kotlin.jvm.functions.Function0;

// Tells the recording to stop once a stop was requested or the recorder moved on to another session.
public final class RecordingCallback implements Function0<Boolean> {
    public final LiveVoiceRecorder recorder;
    public final int index;
    public final RecordingSession session;

    public RecordingCallback(LiveVoiceRecorder recorder, int index, RecordingSession session) {
        this.recorder = recorder;
        this.index = index;
        this.session = session;
    }

    @Override
    public Boolean invoke() {
        synchronized (recorder) {
            return recorder.stopRequested || recorder.session != session;
        }
    }
}
