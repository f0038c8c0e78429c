/*
 * Four data-free singletons, so a when over SealedVariant can be exhaustive.
 */
package app.account

sealed class SealedVariant {
    object VariantA : SealedVariant()
    object VariantB : SealedVariant()
    object VariantC : SealedVariant()
    object VariantD : SealedVariant()
}
