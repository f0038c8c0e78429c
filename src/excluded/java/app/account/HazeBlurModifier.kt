package app.account

import g1.u4_2

// Applies the animated blur radius and alpha to the haze effect.
internal class HazeBlurModifier(blurRadius: x.t1_2.d_2, alpha: x.t1_2.d_2) : Function1<po.q_2, Unit> {
    @JvmField
    val blurRadius: u4_2 = blurRadius

    @JvmField
    val alpha: u4_2 = alpha

    override fun invoke(it: po.q_2) {
        val radius = blurRadius
        it.s((radius.value as q3.f_2).n)
        it.b((alpha.value as Number).toFloat())
        // Set only when the radius compares greater than zero.
        it.h1(q3.f_2.a((radius.value as q3.f_2).n, 0f) > 0)
    }
}
