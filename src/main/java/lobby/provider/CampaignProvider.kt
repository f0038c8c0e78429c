/*
 * Fetches campaigns for the device language from the current environment and mirrors each
 * successful result into a read-only StateFlow. A failure returns an empty list but leaves the
 * flow's previous value in place. Connectivity errors are dropped silently; other errors are
 * reported to Sentry and logged.
 */
package lobby.provider

import app.errors.NoConnectivityException
import app.session.AuthService
import com.quadavex.ssom.networking.apigateway.campaign.Campaign
import com.quadavex.ssom.networking.EnvironmentManager
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.util.Locale

class CampaignProvider(
    private val authenticationRepository: AuthService,
    private val environmentManager: EnvironmentManager
) {
    private val mutableCampaigns = MutableStateFlow<List<Campaign>>(emptyList())
    val campaigns = mutableCampaigns.asStateFlow()

    suspend fun getCampaigns(): List<Campaign> = try {
        // Swedish and Norwegian language codes are mapped to "se" and "no"
        val language = Locale.getDefault().language
            .replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
        val environment = environmentManager.getEnvironment()
        val campaigns = environment.getCampaigns(language)
        // The flow is only written on success, so collectors keep the last good list after a
        // failure.
        mutableCampaigns.value = campaigns
        campaigns
    } catch (noConnectivityException: NoConnectivityException) {
        // Because this catch comes before the generic one, offline failures are neither reported
        // nor logged.
        emptyList()
    } catch (exception: Exception) {
        Sentry.captureException(exception)
        Timber.d(exception)
        emptyList()
    }
}
