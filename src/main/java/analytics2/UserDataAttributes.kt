/*
 * Bundles four nullable user attributes into one value compared field by field.
 */
package analytics2

import com.quadavex.ssom.common.data.PlayerType

data class UserDataAttributes(
    val userId: String?,
    val userAgeCategory: String?,
    val userRegionId: String?,
    val userPackage: PlayerType?
)
