/*
 * Builds a DeviceInfoHolder by fetching platform services one by one, each through runWithTimeout
 * with a 1000 ms limit. Each result is read with getOrNull, so every collector is given a nullable
 * service and must cope with it missing. The collectors are then grouped into a DeviceInfo, and a
 * separate StartupTasks is built from two identity sources and a fallback. Nothing is cached
 * between calls, so each invoke repeats all the lookups.
 */
package app.device

import accounts.AccountSource
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.RingtoneManager
import android.os.StatFs

import app.network.PackageServiceSource
import app.network.SensorServiceSource
import app.service.DiscoverScreenViewModel
import app.startup.StartupTasks
import collectors.AppInfo
import collectors.CoroutineScope
import collectors.JsonWriter2
import collectors.MemoryInfo
import collectors.PackageInfo
import collectors.PlatformInfo
import collectors.PolicyInfo
import collectors.ProviderInfo
import collectors.ResourceInfo
import collectors.SensorInfo
import collectors.SettingsInfo
import concurrent.runWithTimeout
import deviceinfo.DeviceInfo
import identity.BillingConnection
import identity.FallbackIdSource
import identity.SecureIdSource
import media.CodecInfo
import support.DeviceMeta

class DeviceInfoFactory(private val ctx: Context) : () -> DeviceInfoHolder {
    /**
     * Lookups run one after another on the calling thread, so a slow service delays every lookup
     * after it.
     */
    override fun invoke(): DeviceInfoHolder {
        // Reading the value makes sure Defaults is initialized.
        val default = Defaults.value
        val discoverScreenViewModel: DiscoverScreenViewModel = DiscoverScreenViewModel()
        val context: Context = this.ctx
        val activityManager: ActivityManager? =
            runWithTimeout(1000L, ActivityManagerSource(context)).getOrNull()
        // RootStatFsLookup is stateless, so its shared instance is reused instead of constructing
        // one.
        val rootStatFs: StatFs? = runWithTimeout(1000L, RootStatFsLookup.instance).getOrNull()
        val externalStatFs: StatFs? = runWithTimeout(1000L, ExternalStatFsLookup(context)).getOrNull()
        // CoroutineScope receives both the activity manager and the root filesystem stats, and
        // either may be null.
        val coroutineScope = CoroutineScope(activityManager, rootStatFs)
        // SensorServiceSource yields an untyped result, so a non-null object of another type would
        // throw ClassCastException at this cast.
        val sensorManager = runWithTimeout(
            1000L,
            SensorServiceSource(1, context)
        ).getOrNull() as SensorManager?
        val sensorInfo = SensorInfo(sensorManager)
        // Mode 0 of DeviceIdLookup returns the InputManager. A null result passes the nullable
        // cast unchanged.
        val inputManager = runWithTimeout(
            1000L,
            DeviceIdLookup(0, context)
        ).getOrNull() as InputManager?
        val pairingRequester = JsonWriter2(inputManager)
        val remotePairingRequester = AppInfo(context)
        val platformInfo = PlatformInfo()
        // A second ActivityManager is fetched separately for MemoryInfo rather than reusing the
        // first one.
        val memoryActivityManager: ActivityManager? = runWithTimeout(
            1000L,
            ActivityManagerLookup(context)
        ).getOrNull()
        val memoryInfo = MemoryInfo(memoryActivityManager)
        val deviceMeta = DeviceMeta()
        val codecInfo: MediaCodecList? = runWithTimeout(
            1000L,
            CodecListSource.instance
        ).getOrNull()
        val deviceMeta2 = CodecInfo(codecInfo)
        // The device policy manager and keyguard manager are both fetched before PolicyInfo, which
        // takes them together.
        val packageServiceSource: DevicePolicyManager? =
            runWithTimeout(
                1000L,
                DevicePolicySource(context)
            ).getOrNull()
        val packagesScannerAdapter: KeyguardManager? =
            runWithTimeout(1000L, KeyguardSource(context))
                .getOrNull()
        val pairedAuthTokenAdapter = PolicyInfo(packageServiceSource, packagesScannerAdapter)
        // Like the sensor lookup, this untyped result is cast to PackageManager?, which throws
        // only on a wrong non-null type.
        val packageServiceSource2 =
            runWithTimeout(
                1000L,
                PackageServiceSource(1, context)
            ).getOrNull() as PackageManager?
        val packageInfo = PackageInfo(packageServiceSource2)
        val contentResolver: ContentResolver? =
            runWithTimeout(
                1000L,
                ContentResolverSource(context)
            ).getOrNull()
        val settingsInfo = SettingsInfo(contentResolver)
        // ResourceInfo needs three inputs: the ringtone manager, the asset manager and the
        // configuration, each fetched separately.
        val assetSource: RingtoneManager? =
            runWithTimeout(1000L, RingtoneSource(context))
                .getOrNull()
        val assetManager: AssetManager? = runWithTimeout(
            1000L,
            AssetSource(context)
        ).getOrNull()
        val meta: Configuration? = runWithTimeout(
            1000L,
            ConfigurationSource(context)
        ).getOrNull()
        val resourceInfo = ResourceInfo(assetSource, assetManager, meta)
        // ProviderSource yields an AccountSource, which is wrapped by ProviderInfo.
        val packageManagerSource: AccountSource? = runWithTimeout(
            1000L,
            ProviderSource(context)
        ).getOrNull()
        val meta2 = ProviderInfo(packageManagerSource)
        // DeviceInfo takes the collectors positionally, so this argument order must match its
        // constructor.
        val meta3 = DeviceInfo(
            discoverScreenViewModel,
            coroutineScope,
            sensorInfo,
            pairingRequester,
            remotePairingRequester,
            platformInfo,
            memoryInfo,
            deviceMeta,
            deviceMeta2,
            pairedAuthTokenAdapter,
            packageInfo,
            settingsInfo,
            resourceInfo,
            meta2
        )
        // The resolver is fetched again here, on its own, for the BillingConnection used by the
        // identity lookups.
        val contentResolver2: ContentResolver? =
            runWithTimeout(
                1000L,
                ContentResolverLookup(context)
            )
                .getOrNull()
        val remotePairingProcessor = BillingConnection(contentResolver2)
        // The resolver is fetched a third time for SecureIdSource, so each identity source gets
        // its own timed lookup.
        val preferenceManager: ContentResolver? =
            runWithTimeout(
                1000L,
                ContentResolverFallbackSource(context)
            ).getOrNull()
        val activityUtils = SecureIdSource(preferenceManager)
        val pairingHandshakeHandler = FallbackIdSource()
        // StartupTasks receives the identity sources in this order: billing connection, secure id
        // source, then fallback.
        val meta4 = StartupTasks(remotePairingProcessor, activityUtils, pairingHandshakeHandler)
        return DeviceInfoHolder(meta3, meta4)
    }
}
