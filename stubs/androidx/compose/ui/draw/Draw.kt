// Stand-in for Compose UI's drawing modifiers (Compose for Android is not served): there is no drawing
// engine, so alpha is recorded on the node and clipping and shadows change nothing.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.alpha(alpha: Float) = then { it.alpha *= alpha }

fun Modifier.clip(shape: Shape) = this

fun Modifier.clipToBounds() = this

fun Modifier.shadow(elevation: Dp, shape: Shape) = this
