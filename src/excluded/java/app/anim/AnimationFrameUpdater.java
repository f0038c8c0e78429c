/*
 * Frame callback that takes a frame time in nanoseconds, measures the time since the previous
 * frame stored in state.m, divides it by state.q and feeds the result to b1_2.t for each queued
 * animation in state.n and then for state.o. After the queue is advanced, entries whose c flag is
 * true are compacted out of the list's backing array. The state.o animation is dropped once its d
 * value is exactly 1.0F, with state.w and state.v called each frame it is present.
 */
package app.anim;

import ap.Unit;

import pp.Function1;

import app.anim.b1_2;
import app.anim.t1_2;

public final class AnimationFrameUpdater implements Function1 {
    public final b1_2 state;

    public AnimationFrameUpdater(b1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object frameTime) {
        long frameTimeNanos = (Long) frameTime;
        b1_2 state = this.state;
        long elapsed = frameTimeNanos - state.m;
        // Stored after the difference is taken so the next frame measures from this one.
        state.m = frameTimeNanos;
        // Example: 16,000,000 ns elapsed with q of 2.0 gives 8,000,000.0 before rp.a_2.c.
        long scaledElapsed = rp.a_2.c((double) elapsed / state.q);
        u.q0_2 animations = state.n;
        if (animations.e()) {
            Object[] elements = animations.a;
            int size = animations.b;
            int removed = 0;
            for (int index = 0; index < size; index++) {
                b1_2.a_2 animation = (b1_2.a_2) elements[index];
                b1_2.t(animation, scaledElapsed);
                animation.c = true;
            }

            // The transition is notified only after every queued animation has advanced, and only
            // when one is set.
            t1_2 transition = state.f;
            if (transition != null) {
                transition.o();
            }

            // compact the list, dropping the completed animations
            int count = animations.b;
            Object[] items = animations.a;
            vp.d_2 range = vp.j_2.q(0, count);
            // position runs from range.n to range.o inclusive.
            int position = range.n;
            int last = range.o;
            if (position <= last) {
                while (true) {
                    // Each entry shifts left by the count removed so far, so kept entries close
                    // up; with three entries and only the second flagged, the third lands in slot
                    // 1.
                    items[position - removed] = items[position];
                    if (((b1_2.a_2) items[position]).c) {
                        removed++;
                    }
                    if (position == last) {
                        break;
                    }
                    position++;
                }
            }

            // The freed tail span from count - removed up to count is handed to bp.o_2.r with
            // null.
            bp.o_2.r(count - removed, count, null, items);
            animations.b -= removed;
        }

        b1_2.a_2 current = state.o;
        if (current != null) {
            // current takes state.g before it is advanced, so its g field matches the state for
            // this step.
            current.g = state.g;
            b1_2.t(current, scaledElapsed);
            state.w(current.d);
            // An exact comparison: the animation is cleared only when d lands on 1.0F itself.
            if (current.d == 1.0F) {
                state.o = null;
            }

            state.v();
        }

        return Unit.INSTANCE;
    }
}
