// Stand-in for Compose UI's Color and Shape (Compose for Android is not served).
package androidx.compose.ui.graphics

class Color(val argb: Int) {
  companion object {
    val Transparent = Color(0)
  }
}

interface Shape
