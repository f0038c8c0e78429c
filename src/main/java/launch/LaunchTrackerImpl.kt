/*
 * Adapts the current environment's consent endpoints to RemoteApi. Server toggles and saved user
 * flags become ConsentFlag values, and the locale lookup becomes ConsentLocaleData. Checked flags
 * go back as update requests. Every call reads environmentManager.environment again, so a change
 * of environment applies to the next call.
 */
package launch

import analytics2.Analytics
import app.session.RemoteApi
import com.quadavex.ssom.common.data.ConsentFlag
import com.quadavex.ssom.common.data.ConsentLocaleData
import com.quadavex.ssom.networking.EnvironmentManager
import com.quadavex.ssom.networking.apigateway.consent.UpdateConsentFlagRequest
import java.util.Locale

/**
 * The consent calls of the current environment, in the device's language. An empty country code
 * lets the server place the player.
 */
class LaunchTrackerImpl(
    private val environmentManager: EnvironmentManager,
    private val analytics: Analytics,
) : RemoteApi {
    /**
     * A getter, so the default locale's language is read again on each call and a language change
     * needs no new instance.
     */
    private val languageCode get() = Locale.getDefault().language

    /**
     * The toggle's server default becomes the flag's initial checked state, and the age is passed
     * on unchanged.
     */
    override suspend fun loadAsset(age: Int, countryCode: String?): List<ConsentFlag> =
        environmentManager.environment.consentGroupToggles(languageCode, age, countryCode?.ifEmpty { null })
            .map { ConsentFlag(key = it.key, description = it.description, isChecked = it.default) }

    /**
     * Of the locale answer, only its coppaAge is kept.
     */
    override suspend fun fetchToken(countryCallingCode: String?): ConsentLocaleData =
        ConsentLocaleData(environmentManager.environment.getLocale(countryCallingCode?.ifEmpty { null }).coppaAge)

    override suspend fun loadProfile(): List<ConsentFlag> =
        environmentManager.environment.userConsentFlags(languageCode).map {
            // The saved value becomes isChecked, and versionId is carried along so syncItems can
            // send it back.
            ConsentFlag(it.key, it.description, it.value, it.title, it.category, it.versionId)
        }

    override suspend fun syncItems(flags: List<ConsentFlag>) {
        // A flag whose versionId is null is sent with version 0.
        environmentManager.environment.updateConsentFlags(
            flags.map { UpdateConsentFlagRequest(it.key, it.isChecked, it.versionId ?: 0) }
        )
    }
}
