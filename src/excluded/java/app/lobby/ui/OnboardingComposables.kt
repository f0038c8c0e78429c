/*
 * Exposes primaryCardContent, built by o1.g_2 around OnboardingComposableLambda(0).
 */
package app.lobby.ui

object OnboardingComposables {
    @JvmField
    val primaryCardContent = o1.g_2(
        -390619645,
        false,
        OnboardingComposableLambda(0)
    )
}
