// Stand-in for Compose UI's onSizeChanged (Compose for Android is not served): the composition calls
// it with the size of its ComposeView, in pixels, once laid out and whenever that size changes.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit) = then { it.onSizeChanged = onSizeChanged }
