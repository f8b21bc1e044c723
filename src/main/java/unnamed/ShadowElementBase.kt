/*
 * Holds the seven values every shadow shares and pushes them into a ShadowModifierNode; subclasses
 * supply create and update, and updateCommon is the shared step that copies the values over.
 * equals and hashCode use the same seven values and require the exact same runtime class, so two
 * different subclasses never compare equal even with identical values.
 */
package unnamed

import androidx.compose.ui.graphics.Shape

/** Creates and updates a shadow node from the fields every shadow has. */
abstract class ShadowElementBase<N : ShadowModifierNode> {
    abstract val elevation: Float
    abstract val radius: Float
    abstract val offsetX: Float
    abstract val startMillis: Long
    abstract val endMillis: Long
    abstract val startShape: Shape
    abstract val endShape: Shape

    abstract fun create(): N

    abstract fun update(node: N)

    fun updateCommon(node: N) {
        // When all seven values already match, the node is left alone and invalidateShadow is not
        // called; with a NaN float the comparison never matches, so every call writes and
        // invalidates.
        if (node.elevation == elevation && node.radius == radius && node.offsetX == offsetX &&
            node.startMillis == startMillis && node.endMillis == endMillis &&
            node.startShape == startShape && node.endShape == endShape
        ) {
            return
        }
        node.elevation = elevation
        node.radius = radius
        node.offsetX = offsetX
        node.startMillis = startMillis
        node.endMillis = endMillis
        node.startShape = startShape
        node.endShape = endShape
        node.invalidateShadow()
    }

    override fun equals(other: Any?): Boolean {
        // The runtime class check keeps equals symmetric between subclasses that share these
        // values.
        if (other !is ShadowElementBase<*> || other.javaClass != javaClass) return false
        return elevation == other.elevation && radius == other.radius && offsetX == other.offsetX &&
            startMillis == other.startMillis && endMillis == other.endMillis &&
            startShape == other.startShape && endShape == other.endShape
    }

    /**
     * Combines the same seven values equals compares with the usual multiply-by-31 chain, so equal
     * elements hash alike.
     */
    override fun hashCode(): Int {
        var hash = elevation.hashCode()
        hash = hash * 31 + radius.hashCode()
        hash = hash * 31 + offsetX.hashCode()
        hash = hash * 31 + startMillis.hashCode()
        hash = hash * 31 + endMillis.hashCode()
        hash = hash * 31 + startShape.hashCode()
        return hash * 31 + endShape.hashCode()
    }
}
