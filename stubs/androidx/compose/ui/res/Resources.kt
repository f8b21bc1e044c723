// Stand-in for Compose UI's resource loading (Compose for Android is not served): painterResource
// loads the drawable through the Android resources of the view being composed.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun painterResource(id: Int): Painter = Painter(Composition.current!!.context.getDrawable(id)!!)
