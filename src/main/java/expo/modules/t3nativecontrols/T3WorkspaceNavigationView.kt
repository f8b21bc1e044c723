/*
 * Hosts a Jetpack Compose tab navigation inside an Expo view and draws it in one of three layouts:
 * a side rail, a floating pill of icons, or a bottom navigation bar, picked from the rail and
 * floating flags. The public properties are Compose state, so assigning any of them recomposes the
 * hosted ComposeView. User actions leave as events: onTabSelected carries the tab key, onNewThread
 * comes from the rail's button, and onOverlayChange reports when the rail overlay appears or
 * disappears. The rail keeps its own open flag and closes on back press, scrim tap or item choice.
 * Width, corners, shadow and label fade all follow one animated progress value.
 */
package expo.modules.t3nativecontrols

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import com.yardenzamir.t3code.R
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView
import unnamed.Scrim

/**
 * Colour properties are ARGB ints wrapped with Color(Int), so their zero default draws fully
 * transparent until they are set.
 */
class T3WorkspaceNavigationView(
  context: Context,
  appContext: AppContext,
) : ExpoView(context, appContext) {
  override val shouldUseAndroidLayout = true

  private val onTabSelected by EventDispatcher()
  private val onNewThread by EventDispatcher()
  val onOverlayChange by EventDispatcher()
  /**
   * List order is display order in every layout; "workflows" is absent by default but still gets a
   * title and an icon from the lookups below.
   */
  var tabs by mutableStateOf(listOf("threads", "pullRequests", "issues", "usage", "settings"))
  /**
   * Per-key overrides; a key missing from the map falls back to the built-in titles in tabTitle.
   */
  var tabTitles by mutableStateOf(emptyMap<String, String>())
  var expandedTabTitles by mutableStateOf(emptyMap<String, String>())
  var newThreadTitle by mutableStateOf("New thread")
  var selectedTab by mutableStateOf("threads")
  var newEnabled by mutableStateOf(false)
  var dark by mutableStateOf(false)
  /**
   * Safe-area and header values are used as dp, and only the rail layout reads them.
   */
  var safeAreaTop by mutableStateOf(0f)
  var safeAreaBottom by mutableStateOf(0f)
  var headerHeight by mutableStateOf(56f)
  var containerColor by mutableStateOf(0)
  var selectedColor by mutableStateOf(0)
  var indicatorColor by mutableStateOf(0)
  var unselectedColor by mutableStateOf(0)
  var actionColor by mutableStateOf(0)
  var actionContentColor by mutableStateOf(0)
  var floating by mutableStateOf(false)
  var rail by mutableStateOf(false)
  /**
   * Multiplies label font sizes (12sp and 14sp) and the floating icon size (24dp); for example 1.5
   * gives 18sp bottom-bar labels.
   */
  var textScale by mutableStateOf(1f)

  init {
    addView(
      ComposeView(context).apply {
        // Lets child drawing extend past this ComposeView's bounds instead of being cut at its
        // edge.
        clipChildren = false
        // The composition is torn down when the view leaves the window, which also drops the
        // rail's remembered open state.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent {
          MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            // The rail flag takes precedence, so floating only matters while rail is false.
            if (rail) {
              rail()
            } else if (floating) {
              floatingTabs()
            } else {
              bottomBar()
            }
          }
        }
      },
      LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Measure and layout are skipped while detached, so a fresh pass is requested once the view is
    // attached.
    requestLayout()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    if (isAttachedToWindow) {
      super.onLayout(changed, left, top, right, bottom)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // While detached, the spec sizes are taken as-is without measuring the ComposeView; an exact
    // 400px width spec yields 400px.
    if (!isAttachedToWindow) {
      setMeasuredDimension(
        View.MeasureSpec.getSize(widthMeasureSpec),
        View.MeasureSpec.getSize(heightMeasureSpec)
      )
      return
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  @Composable
  private fun bottomBar() {
    NavigationBar(
      modifier = Modifier.fillMaxWidth(),
      containerColor = Color(containerColor),
      tonalElevation = 0.dp,
      windowInsets = WindowInsets(0, 0, 0, 0),
    ) {
      tabs.forEach { tab ->
        val selected = selectedTab == tab
        // Selection is a plain key comparison, so a selectedTab that matches no key leaves every
        // item unselected.
        NavigationBarItem(
          selected = selected,
          onClick = { dispatchTabSelected(tab) },
          icon = { Icon(painter = tabIconPainter(tab), contentDescription = null) },
          label = { Text(tabTitle(tab), fontSize = (textScale * 12f).sp) },
          colors = NavigationBarItemDefaults.colors(
            selectedIconColor = Color(selectedColor),
            selectedTextColor = Color(selectedColor),
            indicatorColor = Color(indicatorColor),
            unselectedIconColor = Color(unselectedColor),
            unselectedTextColor = Color(unselectedColor),
          ),
        )
      }
    }
  }

  @Composable
  private fun floatingTabs() {
    Surface(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      shape = CircleShape,
      color = Color(containerColor),
      shadowElevation = 6.dp,
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .selectableGroup(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        tabs.forEach { tab ->
          val selected = selectedTab == tab
          val tint = Color(if (selected) selectedColor else unselectedColor)

          // The icon has no text, so the cell's semantics use the expanded title; padding precedes
          // background, so the indicator sits 4dp inside the clipped, clickable circle.
          Box(
            modifier = Modifier
              .weight(1f)
              .fillMaxHeight()
              .clip(CircleShape)
              .selectable(
                selected = selected,
                role = Role.Tab,
                onClick = { dispatchTabSelected(tab) },
              )
              .semantics { contentDescription = expandedTabTitle(tab) }
              .padding(4.dp)
              .background(if (selected) Color(indicatorColor) else Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center,
          ) {
            Icon(
              painter = tabIconPainter(tab),
              contentDescription = null,
              modifier = Modifier.size((textScale * 24f).dp),
              tint = tint,
            )
          }
        }
      }
    }
  }

  @OptIn(ExperimentalMaterial3ExpressiveApi::class)
  @Composable
  private fun rail() {
    // Open state lives only in this composition and is never taken from the properties.
    var railOpen by remember { mutableStateOf(false) }
    // True while the container is wide enough to show the expanded rail.
    var roomToExpand by remember { mutableStateOf(false) }
    // Progress targets 1 only when open and wide enough, so in a narrow container an open rail
    // stays collapsed while railOpen is still true.
    val railProgress by animateFloatAsState(
      targetValue = if (railOpen && roomToExpand) 1f else 0f,
      animationSpec = MaterialTheme.motionScheme.defaultSpatialSpec(),
    )
    // Stays true during the closing animation until progress reaches 0, so the overlay is reported
    // gone only after the rail finishes collapsing.
    val overlayVisible = railOpen || railProgress != 0f
    // Relaunches only when overlayVisible flips, so one event goes out per change, plus one on
    // first composition.
    LaunchedEffect(overlayVisible) {
      onOverlayChange(mapOf("presented" to overlayVisible))
    }

    val activity = appContext.currentActivity
    val backDispatcher = (activity as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
    // Keyed on railOpen, so the callback is rebuilt on each toggle and is enabled only while the
    // rail is open; closed, back presses pass to other handlers. Without a dispatcher owner, back
    // has no effect here.
    DisposableEffect(backDispatcher, railOpen) {
      // Back closes the rail while it is open.
      val callback = object : OnBackPressedCallback(railOpen) {
        override fun handleOnBackPressed() {
          railOpen = false
        }
      }
      backDispatcher?.addCallback(callback)
      // Removing the callback on dispose keeps stale callbacks from outliving their key values.
      onDispose { callback.remove() }
    }

    val density = LocalDensity.current
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .onSizeChanged { size ->
          roomToExpand = with(density) { size.width.toDp() } >= EXPANDED_RAIL_WIDTH
        },
    ) {
      // Clamped copy drives corners, shadow, scrim alpha and item widths; at 0.5 the corner radius
      // is 8dp.
      val progress = railProgress.coerceIn(0f, 1f)
      val cornerRadius = 16.dp * progress
      val railShape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
      // Drawn before the Column in the same Box, so it lies beneath the rail; its tap closes the
      // rail.
      if (progress > 0f) {
        Scrim(
          contentDescription = "Close navigation rail",
          onClick = { railOpen = false },
          alpha = { progress },
        )
      }
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .width(lerp(RAIL_WIDTH, EXPANDED_RAIL_WIDTH, railProgress.coerceAtLeast(0f)))
          .shadow((RAIL_SHADOW * progress).dp, railShape)
          .background(Color(containerColor), railShape)
          .padding(top = safeAreaTop.dp, bottom = (safeAreaBottom + 12f).dp)
          .selectableGroup(),
      ) {
        Box(
          modifier = Modifier
            .height(headerHeight.dp)
            .padding(start = RAIL_INSET),
          contentAlignment = Alignment.CenterStart,
        ) {
          IconButton(
            onClick = { railOpen = !railOpen },
            modifier = Modifier.semantics {
              // The label tracks the open flag, not the animated progress.
              contentDescription = if (railOpen) "Collapse navigation rail" else "Expand navigation rail"
            },
          ) {
            Icon(
              painter = painterResource(R.drawable.t3_menu),
              contentDescription = null,
              tint = Color(unselectedColor),
            )
          }
        }
        // Outside the threads tab, a spacer with the same 12dp top padding and 48dp height keeps
        // the tab items where they would be.
        if (selectedTab == "threads") {
          newThreadButton(
            progress = progress,
            onClick = {
              railOpen = false
              onNewThread(emptyMap())
            },
          )
        } else {
          Spacer(
            Modifier
              .padding(top = 12.dp)
              .height(FAB_SIZE)
          )
        }
        // Equal-weight spacers above and below split the leftover height, centring the tab items
        // vertically.
        Spacer(Modifier.weight(1f))
        tabs.forEach { tab ->
          railItem(
            tab = tab,
            progress = progress,
            onClick = {
              railOpen = false
              dispatchTabSelected(tab)
            },
          )
        }
        Spacer(Modifier.weight(1f))
      }
    }
  }

  @Composable
  private fun railItem(
    tab: String,
    progress: Float,
    onClick: () -> Unit,
  ) {
    val selected = selectedTab == tab
    val label = expandedTabTitle(tab)
    val contentColor = Color(if (selected) selectedColor else unselectedColor)
    Box(
      modifier = Modifier
        .padding(start = RAIL_INSET, bottom = 4.dp)
        .height(ITEM_HEIGHT)
        .width(lerp(ITEM_HEIGHT, EXPANDED_RAIL_WIDTH - RAIL_INSET * 2f, progress))
        .clip(CircleShape)
        .background(if (selected) Color(indicatorColor) else Color.Transparent)
        .selectable(
          selected = selected,
          role = Role.Tab,
          onClick = onClick,
        )
        .semantics { contentDescription = label },
    ) {
      Row(
        modifier = Modifier
          .fillMaxHeight()
          .padding(start = (ITEM_HEIGHT - ICON_SIZE) / 2f)
          .clipToBounds(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          painter = tabIconPainter(tab),
          contentDescription = null,
          tint = contentColor,
        )
        // Semantics are cleared because the enclosing Box already announces the same label.
        Text(
          text = label,
          modifier = Modifier
            .padding(start = 12.dp)
            .alpha(labelAlpha(progress))
            .clearAndSetSemantics {},
          color = contentColor,
          fontSize = (textScale * 14f).sp,
          softWrap = false,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge,
        )
      }
    }
  }

  @Composable
  private fun newThreadButton(
    progress: Float,
    onClick: () -> Unit,
  ) {
    Surface(
      onClick = onClick,
      modifier = Modifier
        .padding(start = RAIL_INSET, top = 12.dp)
        .height(FAB_SIZE)
        .width(lerp(FAB_SIZE, EXPANDED_RAIL_WIDTH - RAIL_INSET * 2f, progress))
        .alpha(if (newEnabled) 1f else 0.4f)
        .semantics { contentDescription = newThreadTitle },
      enabled = newEnabled,
      shape = MaterialTheme.shapes.large,
      color = Color(actionColor),
      contentColor = Color(actionContentColor),
      shadowElevation = 3.dp,
    ) {
      Row(
        modifier = Modifier
          .padding(start = (FAB_SIZE - ICON_SIZE) / 2f)
          .clipToBounds(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(painter = painterResource(R.drawable.t3_new_thread), contentDescription = null)
        Text(
          text = newThreadTitle,
          modifier = Modifier
            .padding(start = 12.dp)
            .alpha(labelAlpha(progress))
            .clearAndSetSemantics {},
          fontSize = (textScale * 14f).sp,
          softWrap = false,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge,
        )
      }
    }
  }

  private fun dispatchTabSelected(tab: String) {
    onTabSelected(mapOf("tab" to tab))
  }

  /**
   * Resolves in order: expanded override, then "Pull requests" for pullRequests, then the short
   * title.
   */
  private fun expandedTabTitle(tab: String): String =
    expandedTabTitles[tab] ?: if (tab == "pullRequests") "Pull requests" else tabTitle(tab)

  /**
   * Any unrecognised key falls through to "Settings", matching the settings icon fallback below.
   */
  private fun tabTitle(tab: String): String =
    tabTitles[tab] ?: when (tab) {
      "threads" -> "Chats"
      "pullRequests" -> "Pulls"
      "issues" -> "Issues"
      "usage" -> "Usage"
      "workflows" -> "Workflows"
      else -> "Settings"
    }

  @Composable
  private fun tabIconPainter(tab: String): Painter =
    painterResource(
      when (tab) {
        "threads" -> R.drawable.t3_chats
        "pullRequests" -> R.drawable.t3_pull_requests
        "issues" -> R.drawable.t3_issues
        "usage" -> R.drawable.t3_usage
        "workflows" -> R.drawable.t3_workflows
        else -> R.drawable.t3_settings
      }
    )

  private companion object {
    private val RAIL_WIDTH = 72.dp
    private val EXPANDED_RAIL_WIDTH = 240.dp
    private val RAIL_INSET = 12.dp
    private val ITEM_HEIGHT = 48.dp
    private val FAB_SIZE = 48.dp
    private val ICON_SIZE = 24.dp
    private const val RAIL_SHADOW = 6f

    // Labels fade in over the second half of the rail expansion.
    fun labelAlpha(progress: Float): Float =
      ((progress - 0.5f) / 0.5f).coerceIn(0f, 1f)
  }
}
