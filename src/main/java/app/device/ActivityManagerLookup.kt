/*
 * Gets the ActivityManager from the context. The cast throws when the service is unavailable.
 */
package app.device

import android.app.ActivityManager
import android.content.Context

class ActivityManagerLookup(private val ctx: Context) : () -> ActivityManager {
    override fun invoke(): ActivityManager {
        return ctx.getSystemService("activity") as ActivityManager
    }
}
