package app.ui2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyObserver(
    val binding: ViewBindingDelegate<*>
) : DefaultLifecycleObserver {

    /**
     * Bound to the main looper, so ClearFieldRunnable runs on the main thread whatever thread
     * calls onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onDestroy(owner: LifecycleOwner) {
        // Posted so that it runs after the messages already queued on the main thread.
        handler.post(ClearFieldRunnable(binding))
    }

}
