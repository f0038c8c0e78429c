/*
 * Loads surveys for the device language from the current environment and keeps the latest
 * successful list in a StateFlow. On any exception the caller gets an empty list and the cached
 * value is unchanged. Offline errors are only logged at info level; others also go to Sentry.
 */
package lobby.provider

import app.errors.NoConnectivityException
import app.session.AuthService
import com.quadavex.ssom.networking.data.Survey
import com.quadavex.ssom.networking.EnvironmentManager
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.util.Locale

class SurveyProvider(
    private val authenticationRepository: AuthService,
    private val environmentManager: EnvironmentManager
) {
    private val mutableSurveys = MutableStateFlow<List<Survey>>(emptyList())
    val surveys = mutableSurveys.asStateFlow()

    suspend fun getSurveys(): List<Survey> = try {
        // Swedish and Norwegian language codes are mapped to "se" and "no"
        val language = Locale.getDefault().language
            .replace("sv", "se")
            .replace("nb", "no")
            .replace("nn", "no")
        val environment = environmentManager.getEnvironment()
        // Returns the full survey list for the mapped language code.
        val surveys = environment.getSurvey(language)

        // Updated only when the fetch succeeds, so earlier surveys stay visible after a failure.
        mutableSurveys.value = surveys
        surveys
    } catch (noConnectivityException: NoConnectivityException) {
        // Matched before the generic catch, so offline cases are logged but never reported.
        Timber.i(noConnectivityException)
        emptyList()
    } catch (e: Exception) {
        Sentry.captureException(e)
        Timber.d(e)
        emptyList()
    }

}
