/*
 * Closed set of runtime permissions the app requests, each pairing the platform permission name
 * with the string resource shown as its rationale. Being Parcelable, each one can be passed in
 * bundles.
 */
package com.quadavex.ssom.permissions

import android.Manifest
import android.os.Parcelable
import androidx.annotation.StringRes
import com.quadavex.ssom.R
import kotlinx.parcelize.Parcelize

sealed class RuntimePermission(
    val permission: String,
    @StringRes val rationale: Int
) : Parcelable {
    @Parcelize
    object WriteExternalAccessStorage : RuntimePermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        R.string.permission_write_external_access_rationale
    )

    @Parcelize
    object Notifications : RuntimePermission(
        "android.permission.POST_NOTIFICATIONS",
        R.string.permission_notifications_rationale
    )
}
