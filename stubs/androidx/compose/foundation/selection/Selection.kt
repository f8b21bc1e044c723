// Stand-in for Compose foundation's selection modifiers (Compose for Android is not served):
// selectable records the selection, role and click on the node.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun Modifier.selectable(selected: Boolean, role: Role? = null, onClick: () -> Unit) = then {
  it.selected = selected
  it.role = role
  it.onClick = onClick
}

fun Modifier.selectableGroup() = this
