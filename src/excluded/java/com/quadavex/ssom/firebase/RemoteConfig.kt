package com.quadavex.ssom.firebase

import java.util.concurrent.TimeUnit

object RemoteConfig : IFirebaseRemoteConfig() {
    //region Trackable Features

    /**
     * Enables the new user interface.
     */
    val newUserInterface by remoteConfigPreferenceBackedBooleanValue(
        key = "NEW_USER_INTERFACE",
        default = false,
        title = "New user interface",
        description = "Enables the new user interface."
    )

    /**
     * Bypasses the patcher and launches the game directly.
     */
    val bypassPatcher by remoteConfigPreferenceBackedBooleanValue(
        key = "BYPASS_PATCHER",
        default = false,
        title = "Bypass patcher",
        description = "Bypasses the patcher and launches the game directly."
    )

    /**
     * Acknowledges and consumes store purchases on the device,
     * instead of doing it on the server side.
     */
    val acknowledgeNewStorePurchasesOnDevice by remoteConfigPreferenceBackedBooleanValue(
        key = "ENABLE_ANDROID_STORE_NEW_ACKNOWLEDGE_ON_DEVICE",
        default = false,
        title = "Acknowledges and Consumes Star Shop purchases on device.",
        description = "This will acknowledge and consume purchases on device instead of on the server."
    )

    /**
     * Allows users with non-validated accounts to make in-app purchases.
     */
    val purchaseNotValidated by remoteConfigPreferenceBackedBooleanValue(
        key = "PURCHASE_NOT_VALIDATED",
        default = false,
        title = "Allow purchases of non-validated accounts",
        description = "This makes it possible for users with non-validated accounts to makes purchases in the in-app purchase store."
    )

    /**
     * Shows the FPS and memory usage stats while playing the game.
     */
    val showGameStats by remoteConfigPreferenceBackedBooleanValue(
        key = "SHOW_GAME_STATS",
        default = false,
        title = "Show game statistics",
        description = "Displays current fps and memory usage in the game."
    )

    /**
     * Game engine tweak that enables aggressive resource unloading for invisible spaces.
     */
    val spaceUnloading by remoteConfigPreferenceBackedBooleanValue(
        key = "space_unloading",
        default = false,
        title = "Space Unloading",
        description = "Game engine: Enable aggressive resource unloading for invisible spaces."
    )

    /**
     * Game engine tweak that enables quest cleanup.
     */
    val enableQuestCleanup by remoteConfigPreferenceBackedBooleanValue(
        key = "ENABLE_QUEST_CLEANUP",
        default = false,
        title = "Quest Cleanup",
        description = "Game engine: Enable quest cleanup."
    )

    /**
     * Enables debug tools for the in app purchase store.
     * Enabling this will display additional inspection information and buttons
     * for the in app purchase store in the launcher.
     */
    val dordeNix by remoteConfigPreferenceBackedBooleanValue(
        key = "STORE_DEBUG",
        default = false,
        title = "Store debug tools",
        description = "Shows buttons and information in the launcher to enable inspection of the in-app purchase store."
    )

    /**
     * Displays features related to auto-renewing subscriptions.
     * Enabled by default.
     */
    val subscriptions by remoteConfigPreferenceBackedBooleanValue(
        key = "SUBSCRIPTIONS",
        default = true,
        title = "Enable subscriptions",
        description = "Display all features related to auto-renewing subscriptions."
    )

    /**
     * Enables the new version of the account creation process.
     */
    val registrationV2 by remoteConfigPreferenceBackedBooleanValue(
        key = "REGISTRATION_V2",
        default = false,
        title = "Create account V2",
        description = "Enables the new version of creating a new account"
    )

    /**
     * Uses the new queue system to enter the game.
     */
    val useGameQueue by remoteConfigPreferenceBackedBooleanValue(
        key = "USE_GAME_QUEUE",
        default = false,
        title = "Use the game queue",
        description = "Use the new queue system to enter the game."
    )

    /**
     * Verifies the game data files when launching the game.
     */
    val validateData by remoteConfigPreferenceBackedBooleanValue(
        key = "ValidateData",
        default = false,
        title = "Validate game data",
        description = "Game data will be verified when launching the game."
    )

    /**
     * Disables the new adaptive UI scaling feature of the game engine.
     */
    val disableAdaptiveUiScaling by remoteConfigPreferenceBackedBooleanValue(
        key = "DISABLE_ADAPTIVE_UI_SCALING",
        default = false,
        title = "Disable adaptive UI scaling",
        description = "This option disables the new UI scaling feature in the game engine."
    )

    /**
     * Experimental feature that skips unneeded draw calls to improve FPS.
     * Enabled by default.
     */
    val ignoreActorDraw by remoteConfigPreferenceBackedBooleanValue(
        key = "ignore_actor_draw",
        default = true,
        title = "Ignore unneeded draw calls",
        description = "Experimental feature to improve FPS."
    )

    /**
     * Enables patch updates for the game.
     */
    val patchUpdates by remoteConfigPreferenceBackedBooleanValue(
        key = "PATCH_ANDROID",
        default = false,
        title = "Enable patch updates",
        description = "Enable patch updates for the game."
    )

    //region Review Prompt Config

    /**
     * Enables the review prompt flow remotely.
     * Enabled by default.
     */
    val reviewPromptFlowEnabled by remoteConfigBooleanValue(
        key = "reviewPromptFlowEnabled",
        default = true,
        title = "Enable review prompt flow",
        description = "Enable the review prompt flow."
    )

    /**
     * The number of sessions required before the review prompt is shown
     */
    val reviewPromptSessionCountThreshold by remoteConfigIntValue(
        key = "reviewPromptSessionCountThreshold",
        default = 5,
        title = "Review prompt session count threshold",
        description = "The number of sessions before the review prompt is shown."
    )

    /**
     * The delay in milliseconds before the review prompt is shown again
     * after the user dismisses it
     */
    val reviewPromptDismissAnswerRetryDelay by remoteConfigLongValue(
        key = "reviewPromptDismissAnswerRetryDelay",
        default = TimeUnit.DAYS.toMillis(7),
        title = "Review prompt dismiss answer retry delay",
        description = "The number of days before the review prompt is shown again if the user dismisses it."
    )

    /**
     * The delay in milliseconds that will be activated after a user answers "yes"
     */
    val reviewPromptYesAnswerRetryDelay by remoteConfigLongValue(
        key = "reviewPromptYesAnswerRetryDelay",
        default = TimeUnit.DAYS.toMillis(30),
        title = "Review prompt yes answer retry delay",
        description = "The number of days before the review prompt is shown again if the user answers yes."
    )

    /**
     * The delay in milliseconds that will be activated after a user answers "no"
     */
    val reviewPromptNoAnswerRetryDelay by remoteConfigLongValue(
        key = "reviewPromptNoAnswerRetryDelay",
        default = TimeUnit.DAYS.toMillis(30),
        title = "Review prompt no answer retry delay",
        description = "The number of days before the review prompt is shown again if the user answers no."
    )

    /**
     * Enables extended Zendesk info in the review prompt
     */
    val reviewPromptExtendedZendeskInfo by remoteConfigBooleanValue(
        key = "reviewPromptExtendedZendeskInfo",
        default = true,
        title = "Review prompt extended Zendesk info",
        description = "Enable extended Zendesk info in the review prompt."
    )

    //endregion

    fun values(): ArrayList<RemoteConfigField<Boolean>> =
        arrayListOf(
            newUserInterface,
            bypassPatcher,
            acknowledgeNewStorePurchasesOnDevice,
            purchaseNotValidated,
            showGameStats,
            spaceUnloading,
            enableQuestCleanup,
            dordeNix,
            subscriptions,
            registrationV2,
            useGameQueue,
            validateData,
            disableAdaptiveUiScaling,
            ignoreActorDraw,
            patchUpdates
        )

    //endregion
}
