// Stand-in for Compose foundation's layouts (Compose for Android is not served): Box, Row, Column and
// Spacer record nodes; width, height and size record dp on the node. With no layout engine, filling,
// padding and weights change nothing.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.emit
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface RowScope {
  fun Modifier.weight(weight: Float) = this

  companion object : RowScope
}

interface ColumnScope {
  fun Modifier.weight(weight: Float) = this

  companion object : ColumnScope
}

class WindowInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment? = null, content: () -> Unit = {}) =
  emit("Box", modifier, content = content)

@Composable
fun Row(modifier: Modifier = Modifier, verticalAlignment: Alignment? = null, content: RowScope.() -> Unit) =
  emit("Row", modifier) { RowScope.content() }

@Composable
fun Column(modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) =
  emit("Column", modifier) { ColumnScope.content() }

@Composable
fun Spacer(modifier: Modifier) = emit("Spacer", modifier)

fun Modifier.fillMaxWidth() = this

fun Modifier.fillMaxHeight() = this

fun Modifier.padding(all: Dp) = this

fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, bottom: Dp = 0.dp) = this

fun Modifier.width(width: Dp) = then { it.width = width.value }

fun Modifier.height(height: Dp) = then { it.height = height.value }

fun Modifier.size(size: Dp) = width(size).height(size)
