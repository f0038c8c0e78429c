/*
 * Holds a failed authentication result: a success flag and an error code. Moshi can parse it from
 * JSON through a generated adapter. It also travels between Android components as a Parcelable,
 * written as two ints in the same order the Creator reads them back.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthFailureResponse(val success: Boolean,
                               val errorCode: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Success is stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (success) 1 else 0)
        out.writeInt(errorCode)
    }
    class Creator : Parcelable.Creator<AuthFailureResponse> {
        override fun createFromParcel(parcel: Parcel): AuthFailureResponse = AuthFailureResponse(
                parcel.readInt() != 0,
                parcel.readInt()
        )
        override fun newArray(size: Int): Array<AuthFailureResponse?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthFailureResponse> = Creator()
    }
}
