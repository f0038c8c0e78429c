/*
 * Holds one permission callback; invokeCallback does nothing while it is null.
 */
package com.quadavex.ssom.permissions

class PermissionCallbackWrapper(var callback: ((Boolean) -> Unit)? = null) {
    fun invokeCallback(permissionGranted: Boolean) {
        callback?.invoke(permissionGranted)
    }
}
