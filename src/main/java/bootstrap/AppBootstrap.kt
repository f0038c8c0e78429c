package bootstrap

import android.app.Application
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * The first start-up step after injection: the debug log tree and the default FirebaseApp, which
 * App Check, Messaging and Analytics are built on.
 */
object AppBootstrap {
    fun initialize(application: Application) {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(application)
    }
}
