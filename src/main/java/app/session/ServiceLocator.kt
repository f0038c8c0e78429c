/*
 * Holds device values that the Android context and two suppliers yield, each computed lazily on
 * its first read. These are the secure ANDROID_ID, one string from each supplier and the device
 * model.
 */
package app.session

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.theme2.ConfigValueSupplier
import app.theme2.ThemeValueSupplier

class ServiceLocator(
    val context: Context,
) {
    /**
     * Computed once on first read; if the settings provider returns null, the value falls back to
     * an empty string.
     */
    @SuppressLint("HardwareIds")
    val environmentLazy = lazy { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "" }
    // The suppliers are compiled lambdas typed Object: kind 2 gives a String.
    @Suppress("UNCHECKED_CAST")
    val ioDispatcher = lazy(ConfigValueSupplier(2)) as Lazy<String>
    @Suppress("UNCHECKED_CAST")
    val defaultDispatcher = lazy(ThemeValueSupplier(2)) as Lazy<String>
    /**
     * Build.MODEL needs no context; lazy only delays the read.
     */
    val mainDispatcher = lazy { Build.MODEL }
}
