package app.theme3

/** Applies the measurer's information to the given receiver. */
class ModifierApplyLambda(
    val flowHelper: w3.d0_2,
) : kotlin.jvm.internal.m_2(1), pp.l {
    override fun invoke(receiver: Any?): Any? {
        // Throws if the receiver is not a b3.j0_2; Unit is always returned.
        w3.g0_2.a(receiver as b3.j0_2, flowHelper)
        return ap.d0_2.a
    }
}
