package app.ui2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * View binding delegate class that manages the lifecycle of the
 * backing field of the related view binding class avoiding memory
 * leaks.
 *
 * @param T the type of the view binding.
 * @param fragment the fragment that owns the view.
 * @param viewBindingFactory creates the binding from the fragment's view.
 */
class ViewBindingDelegate<T : ViewBinding>(
    val fragment: FullscreenDialogFragment,
    val viewBindingFactory: (@JvmSuppressWildcards
    View) -> T
) {

    /**
     * Cached after the first getValue, so viewBindingFactory runs once per cached binding.
     */
    var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment,
            ObserverAdapter(LifecycleObserverAttach(this))
        )
    }

    operator fun getValue(thisRef: FullscreenDialogFragment, property: KProperty<*>): T {
        binding?.let {
            return it
        }

        // Only DESTROYED ranks below INITIALIZED, so this rejects access after the view lifecycle
        // has ended.
        if (fragment.viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also {
            binding = it
        }
    }
}
