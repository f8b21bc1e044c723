/*
 * Rows and per-row tokens arrive as JSON strings and are parsed into DiffItem and DiffLine lists,
 * then trigger relayout and redraw. DiffRenderer supplies density, theme, paint and content width
 * and draws chevrons and fades. Height is rows times rowHeight, and scrolling goes through an
 * OverScroller that computeScroll steps each frame. Changing contentResetKey drops the tokens and
 * returns to the top, while cleanup empties rows and tokens.
 */
package expo.modules.t3reviewdiff

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.widget.OverScroller
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DiffItem
import unnamed.DiffLine
import unnamed.DiffRenderer
import unnamed.DiffSettings

// Draws the review diff's rows (file headers with chevrons, hunk headers and highlighted lines) at a
// fixed row height, scrolls vertically, and fades the edges where lines run past the view.
class T3ReviewDiffView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  val renderer = DiffRenderer(context)
  private val density = renderer.density
  /**
   * All sizes are density-scaled, so at density 2 the code text is 24 px and the insets are 24 px.
   */
  val settings = DiffSettings().apply {
    textSize = 12 * density
    hunkTextSize = 11 * density
    startInset = 12 * density
    endInset = 12 * density
    padding = 4 * density
    buttonInset = 8 * density
  }
  /**
   * Truncated to whole pixels, so at density 2.625 a row is 52 px, not 52.5.
   */
  val rowHeight = (20 * density).toInt()
  var rows: List<DiffItem> = emptyList()
    private set
  var tokens: Map<String, List<DiffLine>> = emptyMap()
    private set
  private val scroller = OverScroller(context)

  /**
   * Only a different key resets: tokens are cleared, any scroll animation stops and the view
   * returns to 0,0; rows are kept, and setting the same key again changes nothing.
   */
  var contentResetKey: String? = null
    set(value) {
      if (field != value) {
        field = value
        tokens = emptyMap()
        scroller.forceFinished(true)
        scrollTo(0, 0)
      }
    }

  init {
    // ViewGroups skip onDraw by default; without this the rows would never be painted.
    setWillNotDraw(false)
  }

  /**
   * A missing type or key throws JSONException; text and header default to empty, plain to false,
   * and overflowStart is null when it is absent or JSON null.
   */
  fun setRowsJson(json: String) {
    val array = JSONArray(json)
    rows = List(array.length()) { index ->
      val row = array.getJSONObject(index)
      DiffItem(
        row.getString("type"),
        row.getString("key"),
        row.optString("text"),
        row.optString("header"),
        row.optBoolean("plain"),
        if (row.isNull("overflowStart")) null else row.getInt("overflowStart"),
      )
    }
    // Relayout is needed because height follows the row count.
    requestLayout()
    invalidate()
  }

  /**
   * Style defaults to 0, and a color that Color.parseColor cannot read throws
   * IllegalArgumentException.
   */
  fun setTokensJson(json: String) {
    val byKey = JSONObject(json)
    val old = tokens
    tokens = byKey.keys().asSequence().associateWith { key ->
      val array = byKey.getJSONArray(key)
      List(array.length()) { index ->
        val token = array.getJSONObject(index)
        DiffLine(
          token.getString("text"),
          token.optInt("style"),
          if (token.isNull("color")) null else Color.parseColor(token.getString("color")),
        )
      }
    }
    // Relayout only when segmentsChanged reports a difference for some key in either the old or
    // new map, since only then can width change; redraw always happens.
    if ((old.keys + tokens.keys).any { DiffRenderer.segmentsChanged(old, tokens, renderer, it) }) requestLayout()
    invalidate()
  }

  fun scrollToFile(file: String, animated: Boolean) {
    // Finds the first file row whose text equals file; no match leaves the scroll position
    // unchanged.
    val index = rows.indexOfFirst { it.type == "file" && it.text == file }
    if (index >= 0) scrollToRowTop(index * rowHeight, animated)
  }

  fun scrollToTop(animated: Boolean) = scrollToRowTop(0, animated)

  private fun scrollToRowTop(top: Int, animated: Boolean) {
    // Clamped to 0 through content height minus view height: six 20 px rows in a 60 px view allow
    // at most 60, so a request for 80 lands at 60, and content shorter than the view allows only
    // 0.
    val target = top.coerceIn(0, maxOf(0, rows.size * rowHeight - height))
    scroller.forceFinished(true)
    if (animated) {
      // The scroller moves from the current position by the difference, and computeScroll applies
      // each step as frames are drawn.
      scroller.startScroll(scrollX, scrollY, 0, target - scrollY)
      postInvalidateOnAnimation()
    } else {
      scrollTo(scrollX, target)
    }
  }

  override fun computeScroll() {
    // Keeps requesting frames until the scroller finishes.
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.currX, scroller.currY)
      postInvalidateOnAnimation()
    }
  }

  fun cleanup() {
    scroller.forceFinished(true)
    rows = emptyList()
    tokens = emptyMap()
    renderer.measureWidth(rows, tokens, DiffSettings().apply { skipMeasure = true })
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The renderer supplies the content width, height is rows times rowHeight, and resolveSize
    // fits both to the parent's specs.
    val width = renderer.measureWidth(rows, tokens, settings)
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(rows.size * rowHeight, heightMeasureSpec))
  }

  override fun onDraw(canvas: Canvas) {
    val theme = renderer.theme
    canvas.drawColor(theme.backgroundColor)
    if (rows.isEmpty()) return
    // Only visible rows are drawn: with rowHeight 20, scrollY 60 and height 60, first is 3 and
    // last is 6, clamped to 5 for six rows.
    val first = (scrollY / rowHeight).coerceIn(0, rows.size - 1)
    val last = ((scrollY + height) / rowHeight).coerceIn(first, rows.size - 1)
    val paint = renderer.textPaint
    for (index in first..last) {
      val item = rows[index]
      val top = index * rowHeight
      val baseline = top + rowHeight * 0.7f
      var x = settings.startInset + settings.padding
      when (item.type) {
        "file" -> {
          val chevron = RectF(x, top.toFloat(), x + rowHeight, (top + rowHeight).toFloat())
          // A file row is drawn collapsed when the next row is another file or there is none, so
          // nothing sits under it.
          val collapsed = rows.getOrNull(index + 1)?.type.let { it == null || it == "file" }
          renderer.drawChevron(canvas, chevron, theme.hunkTextColor, collapsed)
          renderer.applyUiStyle(paint, theme.textColor, settings.textSize, "semibold")
          canvas.drawText(item.text, chevron.right, baseline, paint)
        }
        "hunk" -> {
          renderer.applyHunkStyle(theme.hunkTextColor, settings.hunkTextSize, settings.hunkFontFamily)
          // Falls back to the row text when the hunk has no header.
          canvas.drawText(item.header.ifEmpty { item.text }, x, baseline, paint)
        }
        else -> for (segment in tokens[item.key] ?: listOf(DiffLine(item.text, 0, null))) {
          renderer.applyCodeStyle(segment.color ?: theme.textColor, segment.style, settings)
          canvas.drawText(segment.text, x, baseline, paint)
          x += paint.measureText(segment.text)
        }
      }
    }
    // Fades are 16 dp wide: the left one when scrolled sideways, the right one when content
    // extends past the visible right edge.
    val fadeWidth = 16 * density
    val top = scrollY.toFloat()
    val bottom = top + height
    if (scrollX > 0) {
      renderer.drawFade(canvas, RectF(scrollX.toFloat(), top, scrollX + fadeWidth, bottom), false)
    }
    if (scrollX + width < renderer.measuredWidth) {
      renderer.drawFade(canvas, RectF(scrollX + width - fadeWidth, top, (scrollX + width).toFloat(), bottom), true)
    }
  }
}
