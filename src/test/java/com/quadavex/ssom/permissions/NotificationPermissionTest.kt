package com.quadavex.ssom.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.quadavex.ssom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host like the lobby: an AppCompatActivity that is a PermissionActivity. */
class PermissionHostActivity : AppCompatActivity(), PermissionActivity {
    override val permissionCallbackWrapper = PermissionCallbackWrapper()
    override val permissionResultContract: ActivityResultLauncher<String> = registerPermissionContract()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

/**
 * The notification permission after an earlier denial: the rationale dialog comes first, and its
 * OK asks the system, whose answer reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val notifications = Manifest.permission.POST_NOTIFICATIONS

    @Test
    fun theRationaleIsShownBeforeTheRequestAndTheGrantReachesTheCaller() {
        val activity = Robolectric.buildActivity(PermissionHostActivity::class.java).setup().get()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(notifications, true)
        var granted: Boolean? = null

        activity.checkAndRequestPermission(RuntimePermission.Notifications) { granted = it }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DIALOG_$notifications") as PermissionRationaleDialog
        assertEquals(activity.getString(R.string.permission_notifications_rationale),
            dialog.requireView().findViewById<TextView>(R.id.txtMessage)!!.text.toString())
        assertNull(shadowOf(activity).lastRequestedPermission)

        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(notifications), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(notifications)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, granted)
    }
}
