/*
 * Extension functions that route runtime permission requests from an AppCompatActivity through its
 * PermissionActivity members. registerPermissionContract must run during activity setup, as
 * registerForActivityResult requires, and builds a launcher that sends each result to the shared
 * callback wrapper. requestPermission stores the callback in that wrapper and then launches the
 * request. checkAndRequestPermission either reports an existing grant at once, shows the rationale
 * dialog first, or requests directly.
 */
@file:JvmName("PermissionUtilKt")

package com.quadavex.ssom.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.registerPermissionContract(): ActivityResultLauncher<String> {
    if (this !is PermissionActivity) {
        throw ClassCastException(
            "Host activity did not implement PermissionActivity interface."
        )
    }

    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
        this.permissionCallbackWrapper.invokeCallback(permissionGranted)
    }
}

fun AppCompatActivity.checkAndRequestPermission(
    runtimePermission: RuntimePermission,
    callback: (Boolean) -> Unit
) {
    // An existing grant calls callback(true) without launching; otherwise the request waits for
    // the dialog's OK whenever the system advises a rationale.
    if (!PermissionUtil.hasPermission(this, runtimePermission)) {
        if (PermissionUtil.shouldShowRationale(this, runtimePermission)) {
            PermissionUtil.createRationaleDialog(runtimePermission) {
                requestPermission(runtimePermission, callback)
            }.show(supportFragmentManager, "DIALOG_${runtimePermission.permission}")
        } else {
            requestPermission(runtimePermission, callback)
        }
    } else {
        callback.invoke(true)
    }
}

fun AppCompatActivity.requestPermission(
    runtimePermission: RuntimePermission,
    callback: ((Boolean) -> Unit)?
) {
    if (this !is PermissionActivity) {
        throw ClassCastException(
            "Host activity did not implement PermissionActivity interface."
        )
    }

    // Set before launching because the result arrives through the wrapper's single callback slot,
    // so a newer request replaces the pending callback.
    setPermissionCallback(callback)
    permissionResultContract.launch(runtimePermission.permission)
}
