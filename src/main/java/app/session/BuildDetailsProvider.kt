package app.session

import android.content.Context
import android.os.Build
import com.quadavex.ssom.BuildConfig

/**
 * The build's details as its callers read them through ServerUrls: the version name is the
 * launcher version sent to the servers (getSupportUrl, getPatcherUrl), getAuthUrl describes the
 * device for the user agent, and getStoreUrl is the application id the store checks offers for.
 */
class BuildDetailsProvider(private val context: Context) : ServerUrls {
    override fun getGameUrl(): String = BuildConfig.VERSION_CODE.toString()

    override fun getSupportUrl(): String = BuildConfig.VERSION_NAME

    override fun getAuthUrl(): String = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"

    override fun getPatcherUrl(): String = BuildConfig.VERSION_NAME

    override fun getStoreUrl(): String = context.packageName
}
