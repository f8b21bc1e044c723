package unnamed

class ShadowModifierNode(
    var offsetY: Float,
    var elevation: Float,
    var radius: Float,
    var offsetX: Float,
    var startMillis: Long,
    var endMillis: Long,
    var startBrush: bk5,
    var endBrush: bk5,
    var centerBrush: bk5,
    var borderBrush: bk5,
    var startShape: t7d,
    var endShape: t7d,
) {
    var invalidations = 0

    fun invalidateShadow() {
        invalidations++
    }
}
