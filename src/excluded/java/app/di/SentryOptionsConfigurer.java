package app.di;

import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.networking.Environment;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.b7_2;
import io.sentry.l4_2;

/**
 * Fills in Sentry options from the application and from the environment given to the constructor.
 */
public final class SentryOptionsConfigurer implements l4_2.a_2 {
    public final QuadaVexApplication application;
    public final Environment environment;

    public SentryOptionsConfigurer(QuadaVexApplication application, Environment environment) {
        this.application = application;
        this.environment = environment;
    }

    @Override
    public void a(b7_2 sentryOptionsBase) {
        // The cast throws ClassCastException if Sentry passes any options type other than
        // SentryAndroidOptions.
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) sentryOptionsBase;
        sentryAndroidOptions.setRelease(application.getBuildDetailsProvider().getVersionName());
        // The environment name comes from the constructor argument, but the DSN comes from the
        // application's current environment, so the two can differ.
        sentryAndroidOptions.setEnvironment(environment.getConfig().getEnvironmentName());
        sentryAndroidOptions.setDebug(false);
        sentryAndroidOptions.setDsn(application.getEnvironmentManager().getEnvironment().getConfig().getDsn());
        // The tag value is fixed at 2 and does not change with the build.
        sentryAndroidOptions.setTag("patcherVersion", "2");
    }
}
