// Stand-in for Compose UI's semantics (Compose for Android is not served): the properties are set on
// the recorded node itself; clearAndSetSemantics sets them the same way.
package androidx.compose.ui.semantics

import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

enum class Role { Tab }

class SemanticsPropertyReceiver internal constructor(internal val node: Node)

var SemanticsPropertyReceiver.contentDescription: String
  get() = node.contentDescription.orEmpty()
  set(value) {
    node.contentDescription = value
  }

fun Modifier.semantics(properties: SemanticsPropertyReceiver.() -> Unit) =
  then { SemanticsPropertyReceiver(it).properties() }

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit) = semantics(properties)
