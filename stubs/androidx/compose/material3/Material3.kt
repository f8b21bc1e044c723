// Stand-in for Compose Material 3 (Compose for Android is not served): the components record nodes
// (navigation bar items as selectable tabs, clickable surfaces and icon buttons with their click);
// theme values carry nothing to draw.
package androidx.compose.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.emit
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@RequiresOptIn
annotation class ExperimentalMaterial3ExpressiveApi

class ColorScheme internal constructor()

fun darkColorScheme() = ColorScheme()

fun lightColorScheme() = ColorScheme()

class MotionScheme internal constructor() {
  fun <T> defaultSpatialSpec() = object : AnimationSpec<T> {}
}

class Shapes internal constructor() {
  val large: Shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 16.dp)
}

class Typography internal constructor() {
  val labelLarge = TextStyle()
}

object MaterialTheme {
  val motionScheme = MotionScheme()
  val shapes = Shapes()
  val typography = Typography()
}

/**
 * The colorScheme is ignored here, whereas Material 3's MaterialTheme provides its colors to the
 * content.
 */
@Composable
fun MaterialTheme(colorScheme: ColorScheme, content: () -> Unit) = content()

/**
 * Only the string is recorded; color, fontSize, softWrap, maxLines and style change nothing,
 * whereas Material 3 lays out and draws text with them.
 */
@Composable
fun Text(
  text: String,
  modifier: Modifier = Modifier,
  color: Color? = null,
  fontSize: TextUnit? = null,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  style: TextStyle? = null,
) = emit("Text", modifier, { this.text = text })

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) =
  emit("Icon", modifier, { this.contentDescription = contentDescription })

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) =
  emit("IconButton", modifier, { this.onClick = onClick }, content)

@Composable
fun Surface(
  modifier: Modifier = Modifier,
  shape: Shape? = null,
  color: Color? = null,
  shadowElevation: Dp = 0.dp,
  content: () -> Unit,
) = emit("Surface", modifier, content = content)

@Composable
fun Surface(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  shape: Shape? = null,
  color: Color? = null,
  contentColor: Color? = null,
  shadowElevation: Dp = 0.dp,
  content: () -> Unit = {},
) = emit("Surface", modifier, {
  this.onClick = onClick
  this.enabled = enabled
}, content)

class NavigationBarItemColors internal constructor()

object NavigationBarItemDefaults {
  fun colors(
    selectedIconColor: Color,
    selectedTextColor: Color,
    indicatorColor: Color,
    unselectedIconColor: Color,
    unselectedTextColor: Color,
  ) = NavigationBarItemColors()
}

/**
 * containerColor, tonalElevation and windowInsets are ignored here, while Material 3's bar applies
 * them.
 */
@Composable
fun NavigationBar(
  modifier: Modifier,
  containerColor: Color,
  tonalElevation: Dp,
  windowInsets: WindowInsets,
  content: () -> Unit,
) = emit("NavigationBar", modifier, content = content)

@Composable
fun NavigationBarItem(
  selected: Boolean,
  onClick: () -> Unit,
  icon: () -> Unit,
  label: () -> Unit,
  colors: NavigationBarItemColors,
) = emit("NavigationBarItem", Modifier, {
  this.selected = selected
  role = Role.Tab
  this.onClick = onClick
}) {
  icon()
  label()
}
