/*
 * Shadows the engine's external functions so each call goes to the one EngineStandIn instance.
 * Values set through one function (chat channel, chat friend, the callbacks flag, the capture
 * count) are the values later read back through its getter, since that state lives in the instance
 * and not in this class. initEngine is the only function that reshapes its arguments, into a map
 * by parameter name.
 */
package com.quadavex.ssom.standin.engine;

import com.quadavex.ssom.engine.EngineDelegate;
import com.quadavex.ssom.engine.OnlineFriend;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric binding of the engine's external functions (SSOClient.kt compiles to SSOClientKt) to
 * the engine stand-in, stubs/com/quadavex/ssom/standin/engine/EngineStandIn: the native library is
 * not built here. Robolectric instruments the class this names and calls these in place of the
 * native methods.
 */
@Implements(className = "com.quadavex.ssom.engine.SSOClientKt", isInAndroidSdk = false)
public class ShadowSSOClient {
    /**
     * Read once when the class loads; every method below uses this same instance.
     */
    private static final EngineStandIn ENGINE = EngineStandIn.INSTANCE;

    @Implementation
    protected static void initEngine(String projectPathJNI, String serverBaseUrlJNI, String launcherAccessTokenJNI,
            String languageCodeJNI, int networkUserIdJNI, String metricServerJNI, String metricGroupsJNI,
            double graphicsQualityJNI, String startupFileJNI, String loginQueueTokenJNI, String networkUserNameJNI,
            String[] featuresJNI, String machineIdJNI, String devFilesFolderJNI, long devOverrideReleaseVersionJNI,
            String devLogLevelJNI, String devSnapshotJNI, boolean devHideDevObjectsJNI, int devDayOfWeekOverrideJNI,
            String devLanguageOverride) {
        // LinkedHashMap keeps the twenty entries in parameter order, each keyed by its parameter
        // name as it stands (devLanguageOverride included); ints, doubles, longs and booleans go
        // in boxed.
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("projectPathJNI", projectPathJNI);
        args.put("serverBaseUrlJNI", serverBaseUrlJNI);
        args.put("launcherAccessTokenJNI", launcherAccessTokenJNI);
        args.put("languageCodeJNI", languageCodeJNI);
        args.put("networkUserIdJNI", networkUserIdJNI);
        args.put("metricServerJNI", metricServerJNI);
        args.put("metricGroupsJNI", metricGroupsJNI);
        args.put("graphicsQualityJNI", graphicsQualityJNI);
        args.put("startupFileJNI", startupFileJNI);
        args.put("loginQueueTokenJNI", loginQueueTokenJNI);
        args.put("networkUserNameJNI", networkUserNameJNI);
        // The array goes in by reference, so changes made to it after this call show in the map.
        args.put("featuresJNI", featuresJNI);
        args.put("machineIdJNI", machineIdJNI);
        args.put("devFilesFolderJNI", devFilesFolderJNI);
        args.put("devOverrideReleaseVersionJNI", devOverrideReleaseVersionJNI);
        args.put("devLogLevelJNI", devLogLevelJNI);
        args.put("devSnapshotJNI", devSnapshotJNI);
        args.put("devHideDevObjectsJNI", devHideDevObjectsJNI);
        args.put("devDayOfWeekOverrideJNI", devDayOfWeekOverrideJNI);
        args.put("devLanguageOverride", devLanguageOverride);
        ENGINE.initEngine(args);
    }

    @Implementation
    protected static void setEngineDelegate(EngineDelegate delegate) {
        ENGINE.setDelegate(delegate);
    }

    @Implementation
    protected static List<OnlineFriend> getOnlineFriends() {
        // A new ArrayList, so a caller that changes the returned list leaves the list the engine
        // reported unchanged.
        return new ArrayList<>(ENGINE.getOnlineFriends());
    }

    @Implementation
    protected static void setChatChannel(int channel) {
        ENGINE.setChatChannel(channel);
    }

    @Implementation
    protected static int getChatChannel() {
        return ENGINE.getChatChannel();
    }

    @Implementation
    protected static void enableChatCallbacks() {
        // Sets the flag that chatReadyForCallbacks reports: it reads true after this call until
        // disableChatCallbacks.
        ENGINE.setChatCallbacksEnabled(true);
    }

    @Implementation
    protected static void disableChatCallbacks() {
        ENGINE.setChatCallbacksEnabled(false);
    }

    @Implementation
    protected static boolean chatReadyForCallbacks() {
        return ENGINE.getChatCallbacksEnabled();
    }

    @Implementation
    protected static void setChatFriend(int friendId) {
        ENGINE.setChatFriend(friendId);
    }

    @Implementation
    protected static int getChatFriend() {
        return ENGINE.getChatFriend();
    }

    @Implementation
    protected static void sendChatMessage(String message) {
        ENGINE.sendChatMessage(message);
    }

    @Implementation
    protected static void captureCompleted() {
        // Each call adds one to the engine's count, so a test can read how many captures have
        // completed.
        ENGINE.setCapturesCompleted(ENGINE.getCapturesCompleted() + 1);
    }
}
