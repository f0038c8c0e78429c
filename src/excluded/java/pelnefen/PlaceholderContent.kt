package pelnefen

import app.compose.a3_2

class PlaceholderContent : (f0.y_2, g1.p_2, Int) -> Unit {

    override fun invoke(scope: f0.y_2, composer: g1.p_2, changed: Int) {
        // Emits a3_2.a with all defaults, or calls w() when D does not allow the body to run.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            a3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
        } else {
            composer.w()
        }
    }
}
