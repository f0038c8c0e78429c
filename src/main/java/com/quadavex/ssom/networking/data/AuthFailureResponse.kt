/*
 * Holds a success flag and error code, and is parcelable so Android components can pass it around.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthFailureResponse(
    val success: Boolean,
    val errorCode: Int
) : Parcelable
