package app.quarilia

import b2.n1_2
import com.quadavex.ssom.R
import ec.k_2
import ec.q_2
import ec.z_2
import g1.p_2

object QuariLiaLoadingScreen {

    /**
     * Plays the quarilia_loading raw animation. anim stays null until composition.value is set
     * and is passed on as null.
     */
    fun showLoadingAnimation(
        modifier: u1.i_2,
        composer: p_2,
        changed: Int,
    ) {
        val restartComposer = composer.q(1850345258)
        // Only bits 0 and 1 are checked. The 6 passed in by showLoadingScreen gives 6 and 3 = 2,
        // so D gets false.
        if (restartComposer.D(changed and 1, (changed and 3) != 2)) {
            val composition = z_2.c(q_2.e_2(R.raw.quarilia_loading), restartComposer)
            // Both progress and anim come from composition.value cast to ac.d_2?, and that cast
            // accepts null.
            val progress = n1_2.e(composition.value as ac.d_2?, restartComposer)
            val anim = composition.value as ac.d_2?
            // Remembered progress provider, recreated when the animation state changes
            val progressChanged = restartComposer.L(progress)
            var progressProvider: Any? = restartComposer.h()
            if (progressChanged || progressProvider === p_2.a_2.a) {
                // Reads progress.value on every call, not once when the provider is built.
                progressProvider = { progress.value }
                restartComposer.F(progressProvider)
            }
            @Suppress("UNCHECKED_CAST")
            k_2.a(anim, progressProvider as () -> Any?, modifier, restartComposer, 384)
        } else {
            restartComposer.w()
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Reruns with the same modifier and with changed or 1.
            scope.d = { nextComposer, _ ->
                showLoadingAnimation(modifier, nextComposer as p_2, changed or 1)
            }
        }
    }

    fun showLoadingScreen(
        modifier: u1.i_2,
        composer: p_2,
        changed: Int,
    ) {
        var usedModifier = modifier
        val restartComposer = composer.q(-1225184796)
        // Setting 6 forces bit 1 on, so dirty and 3 is always 2 or 3: it is 2 when bit 0 is clear
        // (6) and 3 when it is set (7).
        val dirty = changed or 6
        if (restartComposer.D(dirty and 1, (dirty and 3) != 2)) {
            // Full-size box with centered content
            val fillMaxSize = androidx.compose.foundation.layout.b_2.c
            val boxPolicy = f0.j_2.d(u1.c_2.a_2.e, false)
            val boxHash = restartComposer.T.hashCode()
            val boxLocals = restartComposer.Q()
            val boxModifier = u1.h_2.c(restartComposer, fillMaxSize)
            val constructor = t2.e_2.a_2.b_4
            restartComposer.s()
            if (restartComposer.S) {
                restartComposer.u(constructor)
            } else {
                restartComposer.C()
            }
            n1_2.i(restartComposer, boxPolicy, t2.e_2.a_2.f_4)
            n1_2.i(restartComposer, boxLocals, t2.e_2.a_2.e_4)
            n1_2.g(restartComposer, boxHash, t2.e_2.a_2.g)
            n1_2.h(restartComposer, t2.e_2.a_2.h)
            n1_2.i(restartComposer, boxModifier, t2.e_2.a_2.d_4)
            val emptyModifier = u1.i_2.a_2.b
            // Passes 140 here, where the Done and Error screens pass 121 to the same b_2.k call; 6
            // is the changed value for the animation.
            showLoadingAnimation(androidx.compose.foundation.layout.b_2.k(emptyModifier, 140), restartComposer, 6)
            // A single V(true) matches the single s() here, because this screen opens only the
            // box.
            restartComposer.V(true)
            usedModifier = emptyModifier
        } else {
            restartComposer.w()
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Held in a local so the lambda keeps the modifier chosen in this pass: emptyModifier
            // if the body ran, the argument if it was skipped.
            val restartModifier = usedModifier
            scope.d = { nextComposer, _ ->
                showLoadingScreen(restartModifier, nextComposer as p_2, changed or 1)
            }
        }
    }
}
