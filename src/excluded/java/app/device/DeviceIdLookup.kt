/*
 * Turns one of two device lookups into a no-argument function, chosen by the mode fixed at
 * construction.
 */
package app.device

import android.content.Context
import android.database.Cursor
import android.hardware.input.InputManager
import android.net.Uri
import identity.BillingConnection

/**
 * Mode 0 returns the InputManager of a [Context]; any other mode reads the
 * Google services android_id through a [BillingConnection] as a hex string.
 */
class DeviceIdLookup(private val mode: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // The target is cast without a guard, so a non-Context target throws here because
                // this branch has no catch.
                return (target as Context).getSystemService("input") as InputManager
            }
            else -> {
                val connection = target as BillingConnection
                val uri = Uri.parse("content://com.google.android.gsf.gservices")
                val selectionArgs = arrayOf("android_id")
                // Any failure here, such as a null resolver, a null cursor or a non-numeric value,
                // is caught and yields null.
                return try {
                    val cursor: Cursor =
                        connection.contentResolver!!.query(uri, null, null, selectionArgs, null)!!
                    cursor.use {
                        // Throws IllegalStateException when there is no row or fewer than two
                        // columns, and the catch below handles it.
                        check(it.moveToFirst() && it.columnCount >= 2)
                        // Column 1 holds a decimal number that is parsed to Long and rendered in
                        // hex, so "255" becomes "ff".
                        java.lang.Long.toHexString(it.getString(1).toLong())
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
