/*
 * Declares the app's remote config flags as delegated properties over RemoteConfigProperties, each
 * with a key, display name, description and default, and exposes them through PatcherFlows.
 * Construction first binds a preferences-backed store, then creates the delegates in declaration
 * order; the explicitly built delegates read their values through getConfigInstance(). fetchState
 * starts a single remote fetch per instance and then waits a bounded time for the config to finish
 * initializing. getFlags hands out every Boolean flag as one list, and the PatcherFlows overrides
 * return existing flags under other names instead of holding state of their own.
 */
package app.remoteconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import patcher.flow.PatcherFlows
import patcher.flow.TaggedEntry
import app.prefsdata.PreferenceData
import com.quadavex.ssom.prefsdata.PreferenceDataStoreImpl as PreferenceStoreImpl
import timber.log.Timber
import app.util.LogCategory
import app.util.logDebugCategory

/**
 * Remote config flags with their defaults and descriptions.
 */
class RemoteConfigFlags(
    private val preferencesDataStore: DataStore<Preferences>,
    firebaseRemoteConfigDefaults: ConfigState,
) : RemoteConfigProperties(firebaseRemoteConfigDefaults), PatcherFlows {

    /**
     * Prevents requesting the fetch more than once
     */
    private var fetchStarted = false

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so placing this
     * block above the delegates binds preferenceDataStore before any of them is constructed; the
     * theme delegate's onValueChanged writes through that store.
     */
    init {
        Timber.logDebugCategory(LogCategory.REMOTECONFIG, "Application bound.")

        /*
         * Bind preferences data store
         */
        preferenceDataStore = PreferenceStoreImpl(
            dataStore = preferencesDataStore
        )
    }

    val appCheckEnabled by remoteConfigFlag(
        key = "APP_CHECK_ENABLED",
        name = "Enable app check",
        description = "Enable app check.",
        defaultValue = true
    )
    val fcmEnabled by remoteConfigFlag(
        key = "REGISTER_FCM_WITH_BACKEND",
        name = "Enable FCM registration",
        description = "Enable Firebase Cloud Messaging (FCM) registration with the backend.",
        defaultValue = true
    )
    val initialBackgroundDownload by remoteConfigFlag(
        key = "INITIAL_BACKGROUND_DOWNLOAD",
        name = "Enable initial background download",
        description = "Enable the initial background download of game data.",
        defaultValue = true
    )
    val showGoogleSignInFirst by remoteConfigFlag(
        key = "WELCOME_SCREEN_LOGIN_UPDATED_ORDER",
        name = "Show Google sign-in first",
        description = "Show the Google sign-in option before the email sign-in option on the welcome screen.",
        defaultValue = true
    )
    val welcomeScreenAbTest by remoteConfigFlag(
        key = "WELCOME_SCREEN_AB",
        name = "Welcome Screen A/B Test",
        description = "A/B Test for the Welcome Screen. True shows new design, False shows original.",
        defaultValue = false
    )
    val horseAndCharacterOrderAbTest by remoteConfigFlag(
        key = "HORSE_CHARACTER_ORDER_VARIANT",
        name = "Horse and Character OR A/B Test",
        description = "A/B Test for the horse and character selection screen. True shows new design, False shows original.",
        defaultValue = false
    )
    /**
     * The default is a single string of package names joined with newline characters, so a reader
     * has to split it on newlines to get individual entries. The remote value comes straight from
     * getString, and with no change callback and no preference it is not mirrored into local
     * storage.
     */
    val vendorInstallWhitelist by RemoteConfigProperties.RemoteConfigDelegate(
        defaultValue = "com.ironsource.aura.gamebox.tester\n" + "com.aura.oobe.sony\n" + "com.aura.oobe.ml\n" + "com.ironsource.appcloud.oobe.intex\n" + "com.ironsource.appcloud.oobe.reeder\n" + "com.aura.jet.att.debug\n" + "com.dish.wireless.installer\n" + "com.aura.oobe.appservices\n" + "com.ironsource.appcloud.due.demo\n" + "com.ironsource.appcloud.oobe.multilaser\n" + "com.ironsource.appcloud.oobe.tinno\n" + "com.ironsrc.aura.appmanager.sprint\n" + "com.ironsource.appcloud.oobe.debug\n" + "com.aura.oobe.cricket\n" + "com.aura.oobe.honor\n" + "com.ironsource.appcloud.oobe.asus\n" + "com.ironsource.appcloud.oobe.demo\n" + "com.ironsource.appcloud.oobe.adops\n" + "com.ironsource.appcloud.oobe.generic\n" + "com.ironsource.appcloud.oobe.htc\n" + "com.ironsrc.aura.appmanager.orange\n" + "com.ironsrc.aura.appadvisor.hutchison\n" + "com.aura.oobe.bouygues\n" + "com.aura.appadvisor.att\n" + "com.aura.jet.att\n" + "com.aura.oobe.deutsche\n" + "com.ironsource.appcloud.oobe\n" + "com.ironsource.appcloud.oobe.huawei\n" + "com.orange.update\n" + "com.ironsource.appcloud.oobe.wiko\n" + "com.aura.oobe.rakuten\n" + "com.ironsrc.aura.appmanager.tmo\n" + "com.aura.oobe.solutions\n" + "com.aura.oobe.vodafone\n" + "com.aura.oobe.appsettings\n" + "com.aura.oobe.softbank\n" + "com.orange.aura.oobe\n" + "com.aura.oobe.lenovo\n" + "com.aura.oobe.kddi\n" + "com.aura.oobe.ntt\n" + "com.ironsource.appcloud.oobe.hutchison\n" + "com.aura.oobe.sliide\n" + "com.aura.oobe.dish\n" + "com.aura.oobe.att\n" + "com.aura.oobe.motorola\n" + "com.aura.oobe.samsung\n" + "com.ironsrc.aura.tmo\n" + "com.aura.oobe.samsung.gl\n" + "com.tmobile.dm.cm\n" + "com.sprint.ce.updater",
        key = "VENDOR_INSTALL_WHITELIST",
        name = "Vendor install whitelist",
        description = "List of device vendors allowed to install the app outside of the Play Store.",
        readValue = { key -> getConfigInstance().getString(key) },
        onValueChanged = null,
        preference = null,
    )

    /*
     * Locally stored launcher theme
     */
    private val themePreference = PreferenceData(stringPreferencesKey("pref_remoteconfig_LAUNCHER_THEME"), "")

    /**
     * The same themePreference object is both written in onValueChanged and handed over as
     * preference, so both paths use the one stored key. runBlocking makes the change callback wait
     * on the calling thread until the DataStore write has finished.
     */
    val theme by RemoteConfigProperties.RemoteConfigDelegate(
        defaultValue = "",
        key = "LAUNCHER_THEME",
        name = "Launcher theme flag",
        description = "Set the launcher theme.",
        readValue = { key -> getConfigInstance().getString(key) },
        onValueChanged = { value -> runBlocking { preferenceDataStore.putPreference(themePreference, value) } },
        preference = themePreference,
    )
    /**
     * Flags declared through settingsFlag are still Boolean entries and appear in getFlags
     * alongside the remoteConfigFlag ones.
     */
    val chatEnabled by settingsFlag(
        key = "CHAT_ENABLED",
        name = "Enable chat",
        description = "Enables the chat feature.",
        defaultValue = true
    )
    val bypassPatcher by settingsFlag(
        key = "BYPASS_PATCHER",
        name = "Bypass patcher",
        description = "Bypasses the patcher and launches the game directly.",
        defaultValue = false
    )
    val purchaseNotValidated by settingsFlag(
        key = "PURCHASE_NOT_VALIDATED",
        name = "Allow purchases of non-validated accounts",
        description = "This makes it possible for users with non-validated accounts to makes purchases in the in-app purchase store.",
        defaultValue = false
    )
    val showGameStats by settingsFlag(
        key = "SHOW_GAME_STATS",
        name = "Show game statistics",
        description = "Displays current fps and memory usage in the game.",
        defaultValue = false
    )
    val spaceUnloading by settingsFlag(
        key = "space_unloading",
        name = "Space Unloading",
        description = "Game engine: Enable aggressive resource unloading for invisible spaces.",
        defaultValue = false
    )
    val enableQuestCleanup by settingsFlag(
        key = "ENABLE_QUEST_CLEANUP",
        name = "Quest Cleanup",
        description = "Game engine: Enable quest cleanup.",
        defaultValue = false
    )
    val dordeNix by settingsFlag(
        key = "STORE_DEBUG",
        name = "Store debug tools",
        description = "Shows buttons and information in the launcher to enable inspection of the in-app purchase store.",
        defaultValue = false
    )
    val subscriptions by settingsFlag(
        key = "SUBSCRIPTIONS",
        name = "Enable subscriptions",
        description = "Display all features related to auto-renewing subscriptions.",
        defaultValue = true
    )
    val bypassValidation by settingsFlag(
        key = "BYPASS_VALIDATION",
        name = "Bypass validation",
        description = "Bypasses the validation of the game data.",
        defaultValue = false
    )
    val validateData by settingsFlag(
        key = "ValidateData",
        name = "Validate game data",
        description = "Game data will be verified when launching the game.",
        defaultValue = false
    )
    val disableAdaptiveUiScaling by settingsFlag(
        key = "DISABLE_ADAPTIVE_UI_SCALING",
        name = "Disable adaptive UI scaling",
        description = "This option disables the new UI scaling feature in the game engine.",
        defaultValue = false
    )
    val enableActorsOnDemand by settingsFlag(
        key = "enable_actors_on_demand",
        name = "Enable actors on demand",
        description = "Game engine: Enable loading of actors on demand.",
        defaultValue = false
    )
    val ignoreActorDraw by settingsFlag(
        key = "ignore_actor_draw",
        name = "Ignore unneeded draw calls",
        description = "Experimental feature to improve FPS.",
        defaultValue = true
    )

    /*
     * Review prompt properties.
     * */
    val reviewPromptFlowEnabled by remoteConfigFlag(
        key = "reviewPromptFlowEnabled",
        name = "Enable review prompt flow",
        description = "Enable the review prompt flow.",
        defaultValue = true
    )
    /**
     * Remote config stores this value as a Long and it is narrowed with toInt, so a remote value
     * outside the Int range wraps instead of being clamped. The default of 5 is an Int, which is
     * why statusFlow has to convert it.
     */
    val reviewPromptSessionCountThreshold by RemoteConfigProperties.RemoteConfigDelegate(
        defaultValue = 5,
        key = "reviewPromptSessionCountThreshold",
        name = "Review prompt session count threshold",
        description = "The number of sessions before the review prompt is shown.",
        readValue = { key -> getConfigInstance().getLong(key).toInt() },
        onValueChanged = null,
        preference = null,
    )
    /**
     * The default is in milliseconds, not days: 7 days gives 7 × 86,400,000 = 604,800,000 ms. The
     * same unit applies to the other two delay flags below.
     */
    val reviewPromptDismissAnswerRetryDelay by remoteConfigLongFlag(
        key = "reviewPromptDismissAnswerRetryDelay",
        name = "Review prompt dismiss answer retry delay",
        description = "The number of days before the review prompt is shown again if the user dismisses it.",
        defaultValue = 7.days.inWholeMilliseconds
    )
    /**
     * 30 days is 2,592,000,000 ms, which is larger than Int.MAX_VALUE (2,147,483,647), so these
     * delays have to be Long flags.
     */
    val reviewPromptYesAnswerRetryDelay by remoteConfigLongFlag(
        key = "reviewPromptYesAnswerRetryDelay",
        name = "Review prompt yes answer retry delay",
        description = "The number of days before the review prompt is shown again if the user answers yes.",
        defaultValue = 30.days.inWholeMilliseconds
    )
    val reviewPromptNoAnswerRetryDelay by remoteConfigLongFlag(
        key = "reviewPromptNoAnswerRetryDelay",
        name = "Review prompt no answer retry delay",
        description = "The number of days before the review prompt is shown again if the user answers no.",
        defaultValue = 30.days.inWholeMilliseconds
    )

    /**
     * Callers suspend here for up to ten seconds. A timeout is logged instead of thrown, so
     * callers carry on whether or not initialization finished in time.
     */
    override suspend fun fetchState() {
        // The flag is set before the fetch is requested, so a second call skips the request and
        // only waits on initialization again. The fetch uses a minimum interval of 0 and is not
        // awaited; mapping the task to isSuccessful produces a result that nothing reads.
        if (!fetchStarted) {
            fetchStarted = true
            // Request a fetch of the remote config values
            getConfigInstance().fetch(0L)
                .continueWith { task -> task.isSuccessful }
        }
        // Wait for remote config to initialize, maximum 10 seconds
        try {
            // The limit is 10000 ms, which is 10 seconds. When it runs out, withTimeout cancels
            // the inner await and throws TimeoutCancellationException.
            withTimeout(10000L) {
                getConfigInstance().ensureInitialized().await()
            }
        } catch (e: TimeoutCancellationException) {
            // Catching the exception keeps the timeout from cancelling the caller. Because it is
            // caught here, fetchState returns normally after logging.
            Timber.e(e, "Timeout waiting for Remote Config initialization.")
        }
    }

    /**
     * The list holds all 20 Boolean flags declared above. The string, Int and Long flags are left
     * out because the list is typed to TaggedEntry<Boolean>. A new Boolean flag only shows up here
     * if it is also added to this list.
     */
    override fun getFlags() = arrayListOf<TaggedEntry<Boolean>>(
        appCheckEnabled,
        fcmEnabled,
        showGoogleSignInFirst,
        initialBackgroundDownload,
        welcomeScreenAbTest,
        horseAndCharacterOrderAbTest,
        chatEnabled,
        bypassPatcher,
        purchaseNotValidated,
        showGameStats,
        spaceUnloading,
        enableQuestCleanup,
        dordeNix,
        subscriptions,
        bypassValidation,
        validateData,
        disableAdaptiveUiScaling,
        enableActorsOnDemand,
        ignoreActorDraw,
        reviewPromptFlowEnabled,
    )

    /*
     * The same flags under the names PatcherFlows' callers read them by.
     */
    override val updateFlow get() = initialBackgroundDownload
    override val verifyFlow get() = bypassValidation
    override val downloadFlow get() = reviewPromptFlowEnabled
    /**
     * The three review-prompt delay flags are Long values in milliseconds. They are passed through
     * unchanged as the error, cancel and progress entries.
     */
    override val errorFlow get() = reviewPromptYesAnswerRetryDelay
    override val cancelFlow get() = reviewPromptNoAnswerRetryDelay
    override val progressFlow get() = reviewPromptDismissAnswerRetryDelay
    /**
     * The interface requires a Long-typed value but the threshold is an Int. The getter therefore
     * builds a fresh RemoteConfigValue on each access, copying the threshold's label and key and
     * passing its current value twice as a Long. For example, the default 5 becomes 5L in both
     * positions. The last three arguments are fixed at false, null and null.
     */
    override val statusFlow: RemoteConfigValue<Long>
        get() = reviewPromptSessionCountThreshold.run {
            RemoteConfigValue(label, value.toLong(), key, value.toLong(), false, null, null)
        }
    /**
     * Each remaining getter returns the named Boolean flag itself, so reading it gives the same
     * entry that getFlags includes.
     */
    override val completedFlow get() = appCheckEnabled
    override val countFlow get() = fcmEnabled
    override val idleFlow get() = horseAndCharacterOrderAbTest
    override val installFlow get() = chatEnabled
    override val retryFlow get() = bypassPatcher
    override val sizeFlow get() = showGoogleSignInFirst
}
