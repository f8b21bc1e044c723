/*
 * Robolectric tests for loading a widget's stored layout set: each test writes the file that
 * WidgetKeys.nameFor names under the app's files dir, runs TypeRegistry(0).loadAppWidgetState
 * through a bare coroutine, and checks the LayoutConfiguration it returns.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetLayoutStateTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    private fun load(appWidgetId: Int): LayoutConfiguration {
        var result: Result<Any?>? = null
        // startCoroutine runs the suspend call on this thread; if the call suspended instead of
        // finishing, result would stay null and the !! below would throw.
        suspend { TypeRegistry(0).loadAppWidgetState(context, appWidgetId) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow() as LayoutConfiguration
    }

    private fun store(appWidgetId: Int) = File(context.filesDir, WidgetKeys.nameFor(appWidgetId))

    @Test
    fun storedLayoutsBecomeConfiguration() {
        store(5).writeText(
            """{"layouts":[{"layout":"row","index":0},{"layout":"column","index":1},{"layout":"row","index":2}],"nextIndex":3}"""
        )
        val configuration = load(5)
        // Three stored entries with a repeated row should give two layouts, row with the later
        // index 2 and column with 1, so index 0 drops out of usedIndices.
        assertEquals(listOf("row" to 2, "column" to 1), configuration.layouts.toList())
        assertEquals(setOf(2, 1), configuration.usedIndices)
        assertEquals(3, configuration.nextIndex)
        assertEquals(5, configuration.appWidgetId)
        assertSame(context, configuration.context)
    }

    @Test
    fun corruptOrUnreadableStoreGivesDefaultSet() {
        store(6).writeText("not a layout set")
        // A directory at the store's path makes reading fail, the second case that must fall back
        // to an empty set.
        store(7).mkdirs()
        for (id in listOf(6, 7)) {
            val configuration = load(id)
            assertEquals(emptyMap<Any?, Any?>(), configuration.layouts)
            assertEquals(0, configuration.nextIndex)
        }
    }
}
