// Stand-in for Compose UI's Painter (Compose for Android is not served): holds the loaded drawable.
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable

open class Painter(val drawable: Drawable)
