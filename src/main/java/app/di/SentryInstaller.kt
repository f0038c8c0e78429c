package app.di

import com.quadavex.ssom.application.QuadaVexApplication
import com.quadavex.ssom.networking.Environment
import io.sentry.android.core.SentryAndroid

/**
 * Starts Sentry with the options that SentryOptionsConfigurer fills from the application and the
 * environment chosen at start.
 */
class SentryInstaller(private val environment: Environment, private val application: QuadaVexApplication) {
    fun run() {
        SentryAndroid.init(application, SentryOptionsConfigurer(application, environment))
    }
}
