/*
 * Bundles a status text, an icon resource id and a lifetime flag.
 */
package account

data class StarRiderStatusData(
    val statusText: String,
    val iconResId: Int,
    val isLifetime: Boolean
)
