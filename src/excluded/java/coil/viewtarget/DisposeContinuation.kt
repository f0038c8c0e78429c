/*
 * Disposes the manager's current disposable, if there is one, and clears the reference.
 */
package coil.viewtarget

import `is`.e0_2

class DisposeContinuation(
    val manager: ViewTargetAttachListener,
) {
    suspend operator fun invoke(scope: e0_2) {
        manager.disposable?.dispose()
        manager.disposable = null
    }
}
