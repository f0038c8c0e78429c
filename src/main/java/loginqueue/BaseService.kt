package loginqueue

import androidx.lifecycle.LifecycleService
import app.ui.LoginQueueServiceInjector
import com.quadavex.ssom.login.LoginQueueForegroundService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base for the login queue service: a lifecycle-aware service (its queue signals are
 * observed with the service as owner), injected once through the application's service component
 * when it is created.
 */
abstract class BaseService : LifecycleService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as LoginQueueServiceInjector).injectLoginQueueService(this as LoginQueueForegroundService)
        }
        super.onCreate()
    }
}
