/*
 * Acts as a one-argument function keyed by kind: kind 0 returns Unit, while any other kind casts
 * the input to b1_2, calls d on it, and reacts only if that call changed its g.
 */
package app.ui.bindings

import kotlin.math.roundToLong
import s1.b0_2
import app.anim.b1_2
import app.anim.d2_2

class PlaybackTimeListener(val kind: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> return Unit
            else -> {
                input as b1_2

                val oldPlaybackTimeMillis = input.g
                ((d2_2.b as Lazy<*>).value as b0_2).d(input, d2_2.a, input.h)
                if (oldPlaybackTimeMillis != input.g) {
                    val pendingState = input.o;
                    if (pendingState != null) {
                        val targetPlaybackTimeMillis = pendingState.a;
                        // While o.a still exceeds the new g, s runs; otherwise o copies g and,
                        // when o.b is null, h becomes round((1 - e.a(0)) * g), so 0.25 and 1000
                        // give 750.
                        if (targetPlaybackTimeMillis > input.g) {
                            input.s()
                        } else {
                            pendingState.g = input.g
                            if (pendingState.b == null) {
                                pendingState.h = ((1.0 - pendingState.e.a(0)) * input.g).roundToLong()
                            }
                        }
                    } else if (input.g != 0L) {
                        input.v()
                    }
                }
            }
        };
        return Unit
    }
}
