/*
 * Fills Sentry's Android options with the release, environment label, DSN and a fixed
 * patcherVersion tag of "2", with debug output turned off.
 */
package app.di;

import com.quadavex.ssom.application.QuadaVexApplication;
import com.quadavex.ssom.networking.Environment;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

public final class SentryOptionsConfigurer implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final QuadaVexApplication application;
    public final Environment environment;

    public SentryOptionsConfigurer(QuadaVexApplication application, Environment environment) {
        this.application = application;
        this.environment = environment;
    }

    @Override
    public void configure(SentryAndroidOptions sentryAndroidOptions) {
        sentryAndroidOptions.setRelease(application.getBuildDetailsProvider().getSupportUrl());
        // The environment label comes from the Environment given to the constructor, while the DSN
        // below is read from the environment manager's current environment; these are two separate
        // sources.
        sentryAndroidOptions.setEnvironment(environment.getConfig().getLabel());
        sentryAndroidOptions.setDebug(false);
        sentryAndroidOptions.setDsn(application.getEnvironmentManager().getEnvironment().getConfig().getSentryDsn());
        sentryAndroidOptions.setTag("patcherVersion", "2");
    }
}
