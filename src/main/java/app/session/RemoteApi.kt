package app.session

import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.data.ConsentLocaleData

/**
 * The player's consents as the backend keeps them: the groups offered at an age (the age gate),
 * the age of consent where the player is, and the logged-in player's own flags, read and saved.
 */
interface RemoteApi {
    suspend fun loadAsset(age: Int, countryCode: String?): List<ConsentFlag>
    suspend fun fetchToken(countryCallingCode: String?): ConsentLocaleData
    suspend fun loadProfile(): List<ConsentFlag>
    suspend fun syncItems(flags: List<ConsentFlag>)
}
