/*
 * Describes each backend the app can run against. There are four fixed data objects and a
 * LocalConfig built from saved developer URLs. ServiceFactory reads configUrl, loadBalancerUrl and
 * ssoUrl to build its four base URLs. EnvironmentManager keys its registry by id, so each id must
 * be unique and must match the id saved under "env".
 */
package com.quadavex.ssom.networking

sealed class EnvironmentConfig {
    abstract val id: String
    abstract val displayName: String
    /**
     * Has no trailing slash, because ServiceFactory appends "/proxy-launcher/" and "/api-gateway/"
     * to it.
     */
    abstract val loadBalancerUrl: String
    /**
     * Base URL of PatchingService, so it must end with a slash, as Retrofit requires of base URLs.
     */
    abstract val ssoUrl: String
    abstract val websiteUrl: String
    /**
     * Every fixed environment uses the same config URL; only LocalConfig sets its own.
     */
    open val configUrl: String = "https://launcher-config.game-studio.example/"
    /**
     * Every environment uses this value except ProdConfig, which overrides it.
     */
    open val sentryDsn: String =
        "https://DEV_SENTRY_PUBLIC_KEY@o0.ingest.sentry.io/0"
    /**
     * Only ProdConfig replaces this, so Test, Beta, Stage and Local all report "Development".
     */
    open val label: String = "Development"

    data object ProdConfig : EnvironmentConfig() {
        override val id: String = "prod"
        override val displayName: String = "Live"
        override val loadBalancerUrl: String = "https://lb-pub.prod.game-studio.example"
        override val ssoUrl: String = "https://sso-released-prod.game-studio.example/"
        override val websiteUrl: String = "https://www.game-studio.example/"
        override val sentryDsn: String =
            "https://PROD_SENTRY_PUBLIC_KEY@o0.ingest.sentry.io/0"
        override val label: String = "Live"

        /**
         * Without this override a data object prints its type name, "ProdConfig"; the id stays
         * lowercase "prod".
         */
        override fun toString(): String = "Prod"
    }

    data object TestConfig : EnvironmentConfig() {
        override val id: String = "test"
        override val displayName: String = "Test"
        override val loadBalancerUrl: String = "https://lb-pub.test.game-studio.example"
        override val ssoUrl: String = "https://sso-released-test.game-studio.example/"
        override val websiteUrl: String = "https://www.test.game-studio.example/"

        override fun toString(): String = "Test"
    }

    data object BetaConfig : EnvironmentConfig() {
        override val id: String = "beta"
        override val displayName: String = "Beta"
        override val loadBalancerUrl: String = "https://lb-pub.beta.game-studio.example"
        /**
         * Beta and Stage use the same patching host as Test.
         */
        override val ssoUrl: String = "https://sso-released-test.game-studio.example/"
        override val websiteUrl: String = "https://www.beta.game-studio.example/"

        override fun toString(): String = "Beta"
    }

    data object StageConfig : EnvironmentConfig() {
        override val id: String = "stage"
        override val displayName: String = "Stage"
        override val loadBalancerUrl: String = "https://lb-pub.stage.game-studio.example"
        override val ssoUrl: String = "https://sso-released-test.game-studio.example/"
        override val websiteUrl: String = "https://www.stage.game-studio.example/"

        override fun toString(): String = "Stage"
    }

    /**
     * The developer URLs of EnvironmentManager.updateLocalEnvironment. apiUrl is the proxy
     * launcher's URL, loadBalancerUrl + "/proxy-launcher/", as Environment.toString shows it; the
     * website is the same host.
     */
    data class LocalConfig(
        override val ssoUrl: String,
        val apiUrl: String,
        override val configUrl: String,
    ) : EnvironmentConfig() {
        override val id: String = ID
        override val displayName: String = "Local"
        /**
         * The trailing slash is stripped first so both forms match: "X/proxy-launcher/" and
         * "X/proxy-launcher" both give "X". ServiceFactory then appends "/proxy-launcher/" again,
         * so the proxy service base equals apiUrl. An apiUrl without that suffix only loses its
         * final slash.
         */
        override val loadBalancerUrl: String = apiUrl.removeSuffix("/").removeSuffix("/proxy-launcher")
        override val websiteUrl: String = "$loadBalancerUrl/"

        companion object {
            const val ID = "local"
        }
    }
}
