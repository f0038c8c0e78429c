/*
 * Runs one of two actions by input: 0 gets the notification manager from the service held in
 * context, and any other value calls context as a no-argument function and returns Unit.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import com.quadavex.ssom.login.LoginQueueForegroundService

class ProviderFunction(val input: Int, val context: Any) : Function0<Any?> {

    override fun invoke(): Any? {
        when (input) {
            0 -> {
                val service: Context = context as LoginQueueForegroundService
                // Ensures the service class is initialized.
                LoginQueueForegroundService.NOTIFICATION_ID
                return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            else -> {
                (context as Function0<*>)()
                return Unit
            }
        }
    }
}
