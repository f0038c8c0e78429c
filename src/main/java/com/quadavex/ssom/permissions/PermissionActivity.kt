package com.quadavex.ssom.permissions

import androidx.activity.result.ActivityResultLauncher

interface PermissionActivity {
    val permissionResultContract: ActivityResultLauncher<String>
    /**
     * Holds the single pending callback; each request overwrites it, so overlapping requests
     * report only to the latest caller.
     */
    val permissionCallbackWrapper: PermissionCallbackWrapper

    /**
     * The permission callback is completely managed outside the scope of the activity result launcher API.
     */
    fun setPermissionCallback(callback: ((Boolean) -> Unit)?) {
        permissionCallbackWrapper.callback = callback
    }
}
