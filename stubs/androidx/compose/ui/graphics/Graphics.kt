// Stand-in for Compose UI's Color, Shape and Brush (Compose for Android is not served).
package androidx.compose.ui.graphics

class Color(val argb: Int) {
  companion object {
    val Transparent = Color(0)
  }
}

interface Shape

abstract class Brush
