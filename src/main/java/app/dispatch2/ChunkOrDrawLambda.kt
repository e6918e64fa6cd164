/*
 * Runs one of two jobs chosen by tag. Tag 0 splits an event list into consecutive chunks of b_4
 * events and wraps them in a ListObservable. Any other tag draws a text layout onto the scope's
 * canvas, clipping first when the layout falls short or overflows and a style flag allows it.
 */
package app.dispatch2

import app.window.rules.RectSize
import drawing.DrawingScope
import geometry.ClipMode
import geometry.RectFactory
import guru.core.analytics.impl.a_2
import reactive.StreamDefaults
import reactive.sources.ListObservable
import textselect.DrawContext
import textstyle.TextFlags
import kotlin.math.ceil

class ChunkOrDrawLambda(private val receiver: Any?, private val tag: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val events = p1 as List<Any?>
                val service = receiver as a_2
                val size = events.size
                val batch = service.b_4
                // Rounding up gives a partial tail its own chunk: 10 events with a batch of 4 give
                // ceil(2.5) = 3 chunks, [0,4), [4,8) and [8,10), while an empty list gives 0
                // chunks.
                val count = ceil(size.toDouble() / batch).toInt()
                val chunks = List(count) { index ->
                    val start = index * batch
                    val end = if (size > (index + 1) * batch) (index + 1) * batch else size
                    events.subList(start, end)
                }
                // Touches the shared stream defaults before the source is built.
                val poolSize = StreamDefaults.poolSize
                ListObservable(chunks)
            }
            else -> {
                val result = p1 as DrawingScope
                val node = receiver as DrawContext
                val ts = node.textState
                val layout = ts.layout ?: return Unit
                ts.observedState.value
                val selection = node.selection
                val selected = selection?.handles()?.get(ts.id)
                val canvas = result.drawTarget().canvas()
                val wh = layout.packedSize
                // packedSize holds the width in its high 32 bits and the height in its low 32, so
                // 0x0000006400000032 unpacks to width 100 and height 50.
                val width = (wh shr 32).toInt().toFloat()
                val height = (wh and 0xFFFFFFFFL).toInt()
                val layoutObj = layout.params
                // Clips only when style flag 1 is set and either the box is narrower or shorter
                // than its maximum or the text overflowed.
                val clip = (width < layoutObj.maxWidth || layoutObj.didOverflow || height < layoutObj.maxHeight) &&
                    TextFlags.isSet(layout.style.flags, 1)
                if (clip) {
                    val rect = RectFactory.create(ClipMode.CLIP, RectSize.of(width, height))
                    canvas.save()
                    canvas.clipRect(rect, 1)
                }
                try {
                    val paragraphStyle = layout.style.paragraphStyle
                    val dp = paragraphStyle.drawParams
                    val clockNanos = dp.clock.nowNanos()
                    val offsetX = dp.offsetX
                    val offsetY = dp.offsetY
                    layoutObj.draw(canvas, clockNanos, offsetX, offsetY)
                } finally {
                    // Restoring in finally keeps the clip's save balanced even when draw throws.
                    if (clip) canvas.restore()
                }
                Unit
            }
        }
    }
}
