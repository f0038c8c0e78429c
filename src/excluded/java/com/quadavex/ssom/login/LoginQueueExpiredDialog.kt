/*
 * Builds a message dialog shown when a login queue place has expired. The positive button runs the
 * caller's rejoinQueue callback and then dismisses the dialog. The negative button only dismisses
 * it.
 */
package com.quadavex.ssom.login

import android.content.res.Resources
import com.quadavex.ssom.messagedialog.ButtonSetUp
import com.quadavex.ssom.messagedialog.MessageDialog
import com.quadavex.ssom.resources.R

object LoginQueueExpiredDialog {

    fun create(resources: Resources, rejoinQueue: () -> Unit): MessageDialog {
        // rejoinQueue is invoked before dismiss(), so if the callback throws, the dialog stays
        // open.
        return MessageDialog.create()
            .setTitle(resources.getString(R.string.login_queue_expired_dialog_title))
            .setMessage(resources.getString(R.string.login_queue_expired_dialog_message))
            .setPositiveButton(ButtonSetUp(resources.getString(R.string.login_queue_expired_dialog_button_positive),
                onClick = { _, dialog ->
                    rejoinQueue.invoke()
                    dialog.dismiss()
                })
            )
            .setNegativeButton(ButtonSetUp(resources.getString(R.string.login_queue_expired_dialog_button_negative),
                onClick = { _, dialog ->
                    dialog.dismiss()
                })
            )
    }
}
