/*
 * Holds the state of one live voice recording in fields that Java callers can read and write
 * directly. prepare is synchronized on the recorder: it clears the stop flag and swaps in a fresh
 * session. outputUrl then reports that session's file as a file URI.
 */
package expo.modules.t3voicetranscription

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.RecordingSession

class LiveVoiceRecorder(private val context: Context) {
  @JvmField var session: RecordingSession? = null
  /**
   * The SupervisorJob keeps one failed child coroutine from cancelling the scope's other children,
   * and the work runs on the IO dispatcher.
   */
  @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  @JvmField val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  @JvmField var stopRequested = false
  @JvmField var pendingTask: Job? = null

  // Makes a new session recording into an emptied file in the cache folder; the start records with it.
  @Synchronized
  fun prepare() {
    stopRequested = false
    session = RecordingSession(File(context.cacheDir, "live-voice-recording.pcm").apply { writeBytes(ByteArray(0)) })
  }

  /**
   * Returns null until prepare has run at least once.
   */
  fun outputUrl(): String? = session?.let { Uri.fromFile(it.file).toString() }
}
