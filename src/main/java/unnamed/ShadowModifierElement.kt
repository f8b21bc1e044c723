/*
 * Defines a Compose modifier element for an animated shadow. The element carries the parameters.
 * create builds a new ShadowModifierNode from them, and update copies them onto a node that
 * already exists. Equality and hashing add offsetY to whatever the base class compares.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

private class ShadowModifierElement(
    override val elevation: Float,
    override val radius: Float,
    override val offsetX: Float,
    val offsetY: Float,
    override val startMillis: Long,
    override val endMillis: Long,
    val startBrush: Brush,
    val endBrush: Brush,
    val centerBrush: Brush,
    val borderBrush: Brush,
    override val startShape: Shape,
    override val endShape: Shape,
) : ShadowElementBase<ShadowModifierNode>() {

    override fun create(): ShadowModifierNode {
        // This passes offsetY first and as given. update clamps it.
        return ShadowModifierNode(offsetY, elevation, radius, offsetX, startMillis, endMillis, startBrush, endBrush, centerBrush, borderBrush, startShape, endShape)
    }

    override fun update(node: ShadowModifierNode) {
        // The base-class fields are copied in updateCommon. The brushes below are assigned without
        // calling invalidateShadow.
        updateCommon(node)
        node.startBrush = startBrush
        node.endBrush = endBrush
        node.centerBrush = centerBrush
        node.borderBrush = borderBrush
        // For example, 1.4 becomes 1.0 and -0.2 becomes 0.0. An unchanged value returns early and
        // skips invalidation.
        val clamped = offsetY.coerceIn(0.0f, 1.0f)
        if (node.offsetY == clamped) {
            return
        }
        node.offsetY = clamped
        node.invalidateShadow()
    }

    override fun equals(other: Any?): Boolean {
        if (!(super.equals(other))) { return false }
        if (other !is ShadowModifierElement) { return false }
        return this.offsetY == other.offsetY
    }

    override fun hashCode(): Int {
        // Combined the same way as equals, so equal elements hash alike.
        return super.hashCode() * 31 + offsetY.hashCode()
    }
}
