// Stand-in for Compose UI's units (Compose for Android is not served): Dp, sp, pixel sizes and the
// density that converts pixels to dp.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
  operator fun minus(other: Dp) = Dp(value - other.value)

  operator fun times(other: Float) = Dp(value * other)

  operator fun div(other: Float) = Dp(value / other)

  override fun compareTo(other: Dp) = value.compareTo(other.value)
}

val Int.dp get() = Dp(toFloat())

val Float.dp get() = Dp(this)

fun lerp(start: Dp, stop: Dp, fraction: Float) = Dp(start.value + (stop.value - start.value) * fraction)

class TextUnit(val value: Float)

val Float.sp get() = TextUnit(this)

data class IntSize(val width: Int, val height: Int)

class Density(val density: Float) {
  fun Int.toDp() = Dp(this / density)
}
