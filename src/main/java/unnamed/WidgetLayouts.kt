/*
 * Loads a widget's saved layout set from a JSON file in the app's files directory. LayoutStore
 * returns an empty set with nextIndex 0 when the file is absent, else hands the stream to
 * LayoutSerializer, which reads the "layouts" array of layout/index objects and "nextIndex",
 * turning any JSON error into CorruptDataException. LayoutConfiguration groups a context, layout
 * map, next index, widget id, used indices and flags in one value.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class CorruptDataException(message: String, cause: Throwable) : IOException(message, cause)

object WidgetKeys {
    /**
     * Widget id 7 gives the file name "appWidgetLayout-7".
     */
    fun nameFor(appWidgetId: Int): String = "appWidgetLayout-$appWidgetId"
}

class LayoutEntry(private val layout: String, private val index: Int) {
    fun layout(): String = layout

    fun index(): Int = index
}

class LayoutSet(private val layouts: List<LayoutEntry>, private val nextIndex: Int) {
    fun layoutList(): List<LayoutEntry> = layouts

    fun nextIndex(): Int = nextIndex

    companion object {
        fun defaultInstance(): LayoutSet = LayoutSet(emptyList(), 0)
    }
}

class LayoutSerializer {
    fun readFrom(input: InputStream): LayoutSet {
        try {
            // The whole stream is read as text before parsing; a missing key or wrongly typed
            // value throws JSONException, which is rethrown below as an IOException subtype.
            val json = JSONObject(input.bufferedReader().readText())
            val layouts = json.getJSONArray("layouts")
            val entries = (0 until layouts.length()).map {
                val entry = layouts.getJSONObject(it)
                LayoutEntry(entry.getString("layout"), entry.getInt("index"))
            }
            return LayoutSet(entries, json.getInt("nextIndex"))
        } catch (e: JSONException) {
            throw CorruptDataException("Cannot read the layout set", e)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = LayoutSerializer()
    }
}

object LayoutStore {
    fun read(context: Context, serializer: LayoutSerializer, name: String): Any {
        val file = File(context.filesDir, name)
        if (!file.exists()) {
            return LayoutSet.defaultInstance()
        }
        // use closes the file stream even when parsing throws.
        return file.inputStream().use { serializer.readFrom(it) }
    }
}

class LayoutConfiguration(
    val context: Context,
    val layouts: Map<Any?, Any?>,
    val nextIndex: Int,
    val appWidgetId: Int,
    val usedIndices: Set<Any?>,
    val flags: Int
)
