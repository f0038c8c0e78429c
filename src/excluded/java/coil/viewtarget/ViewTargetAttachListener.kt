/*
 * Watches a view attach and detach, and keeps the disposable, job and ViewStateFlow tied to that
 * view. Detaching disposes the current disposable. Attaching passes the disposable's request to
 * its target's c.
 */
package coil.viewtarget

import android.view.View
import `is`.f2_2

/** Manages the [ViewTargetDisposable] for a [View]. */
class ViewTargetAttachListener(
    val view: View,
) : View.OnAttachStateChangeListener {
    var viewStateFlow: ViewStateFlow? = null
    var job: f2_2? = null
    var disposable: ViewTargetDisposable? = null
    var attached = false

    override fun onViewDetachedFromWindow(v: View) {
        disposable?.dispose()
    }

    override fun onViewAttachedToWindow(v: View) {
        // With no disposable, attaching returns before attached is set, so the flag stays false.
        val disposable = disposable ?: return
        attached = true
        disposable.target.c(disposable.request)
    }
}
