/*
 * Wraps the platform permission checks with debug logging and builds the rationale dialog for a
 * RuntimePermission. hasPermission compares checkSelfPermission against PERMISSION_GRANTED, and
 * shouldShowRationale asks ActivityCompat whether an explanation should come first.
 * createRationaleDialog attaches a dismiss action, which callers use to start the real request
 * once the user has read the rationale.
 */
package com.quadavex.ssom.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import timber.log.Timber

object PermissionUtil {
    fun hasPermission(context: Context, runtimePermission: RuntimePermission): Boolean {
        return ContextCompat.checkSelfPermission(
            context, runtimePermission.permission
        ).equals(PackageManager.PERMISSION_GRANTED).also { permissionGranted ->
            Timber.d("[Permissions] Has permission for ${runtimePermission.permission}? $permissionGranted")
        }
    }

    fun shouldShowRationale(activity: Activity, runtimePermission: RuntimePermission): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, runtimePermission.permission).also {
            Timber.d("[Permissions] Should show permission rationale for ${runtimePermission.permission}? $it")
        }
    }

    fun createRationaleDialog(
        runtimePermission: RuntimePermission,
        dismissListener: () -> Unit
    ): PermissionRationaleDialog {
        return PermissionRationaleDialog.create(runtimePermission.rationale).apply {
            // This runs when OK is tapped, just before the dialog dismisses itself.
            dialogListener = dismissListener
        }
    }
}
