/*
 * Holds a shadow's mutable drawing values; invalidateShadow only increments invalidations, which
 * starts at 0 and counts how many times it has run.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

class ShadowModifierNode(
    var offsetY: Float,
    var elevation: Float,
    var radius: Float,
    var offsetX: Float,
    var startMillis: Long,
    var endMillis: Long,
    var startBrush: Brush,
    var endBrush: Brush,
    var centerBrush: Brush,
    var borderBrush: Brush,
    var startShape: Shape,
    var endShape: Shape,
) {
    var invalidations = 0

    fun invalidateShadow() {
        invalidations++
    }
}
