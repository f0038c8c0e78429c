package app.session

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Each value is built on first access and then reused; Kotlin's lazy with an initializer is
 * synchronized, so concurrent first reads build it once.
 */
class ServiceLocator(
    val context: Context,
) {
    @SuppressLint("HardwareIds")
    val environmentLazy = lazy { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "" }
    val ioDispatcher = lazy { Build.VERSION.RELEASE }
    val defaultDispatcher = lazy { Build.BRAND }
    val mainDispatcher = lazy { Build.MODEL }
}
