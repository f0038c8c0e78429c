/*
 * Static helpers for drawing a random Int from an inclusive range without overflow at the Int
 * limits, building an IntRect from packed longs or a float Rect, and filling "%s" slots in a
 * template in order. The class also implements h_2, and its b() returns an s_2 built from a fixed
 * name. The helpers share no state, but lenientFormat writes into the array it is given.
 */
package app.analytics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import ph.h_2
import ph.s_2
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.random.Random

internal class RangeUtils : h_2 {

    override fun b(): Any = s_2("IntegrityService")

    companion object {
        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number) = "Random range is empty: [$from, $until)."

        @JvmStatic
        fun nextIntInRange(random: Random, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // nextInt's upper bound is exclusive, so last + 1 is used only when it cannot
            // overflow; for example, [1, 3] becomes nextInt(1, 4).
            return if (range.last < Integer.MAX_VALUE) {
                random.nextInt(range.first, range.last + 1)
            } else if (range.first > Integer.MIN_VALUE) {
                random.nextInt(range.first - 1, range.last) + 1
            } else {
                // Only the full Int range reaches this branch, and nextInt() covers every Int
                // value.
                random.nextInt()
            }
        }

        // The first value packs the top-left corner, the second the width and height.
        @JvmStatic
        fun unpackIntRect(boundsIntSize: Long, offsetSize: Long): IntRect {
            // The high 32 bits give x and the low 32 bits give y, so 0x0000000A_00000014 with size
            // 0x00000005_00000007 yields (10, 20, 15, 27).
            val left = (boundsIntSize shr 32).toInt()
            val top = (boundsIntSize and 0xFFFFFFFF).toInt()
            return IntRect(
                left,
                top,
                (offsetSize shr 32).toInt() + left,
                (offsetSize and 0xFFFFFFFF).toInt() + top,
            )
        }

        @JvmStatic
        fun roundToIntRect(r: Rect) = IntRect(
            Math.round(r.left),
            Math.round(r.top),
            Math.round(r.right),
            Math.round(r.bottom)
        )

        @JvmStatic
        fun lenientFormat(template: String?, vals: Array<Any?>): String {
            val text = template.toString()
            for (index in vals.indices) {
                val value = vals[index]
                val formatted: String = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
                // Each argument is replaced by its string in the caller's array; if toString
                // throws, the error is logged and class@hash text is used instead.
                vals[index] = formatted
            }

            val builder = StringBuilder(vals.size * 16 + text.length)
            var start = 0
            var i = 0

            while (i < vals.size) {
                val placeholder = text.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(text, start, placeholder)
                builder.append(vals[i])
                start = placeholder + 2
                ++i
            }

            builder.append(text, start, text.length)

            // Unused arguments are added in brackets, so "a %s b" with [1, 2, 3] gives "a 1 b [2,
            // 3]"; extra "%s" slots with no argument stay in the text as written.
            if (i < vals.size) {
                builder.append(" [")
                builder.append(vals[i])

                for (j in i + 1 until vals.size) {
                    builder.append(", ")
                    builder.append(vals[j])
                }

                builder.append(']')
            }
            return builder.toString()
        }
    }

}
