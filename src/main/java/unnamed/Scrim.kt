/*
 * Draws a full-size clickable surface in translucent black that calls onClick when tapped and
 * exposes the given content description for accessibility.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun Scrim(contentDescription: String, onClick: () -> Unit, alpha: () -> Float) {
  // alpha() is called during composition, so a new return value takes effect only on
  // recomposition, multiplied over the color's own translucency.
  Surface(
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .alpha(alpha())
      .semantics { this.contentDescription = contentDescription },
    color = Color(0x52000000),
  )
}
