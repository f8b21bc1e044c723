// Stand-in for Compose UI's Modifier and Alignment (Compose for Android is not served): a modifier is
// a chain of steps that record what they set on the node they are applied to.
package androidx.compose.ui

import androidx.compose.runtime.Node

open class Modifier internal constructor(private val steps: List<(Node) -> Unit>) {
  internal fun then(step: (Node) -> Unit): Modifier = Modifier(steps + step)

  internal fun applyTo(node: Node) = steps.forEach { it(node) }

  companion object : Modifier(emptyList())
}

enum class Alignment { Center, CenterStart, CenterVertically }
