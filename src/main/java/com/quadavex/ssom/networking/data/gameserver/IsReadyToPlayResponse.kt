package com.quadavex.ssom.networking.data.gameserver

import android.os.Parcel
import android.os.Parcelable

/**
 * A model holding the result of the "readyToPlay" check.
 *
 * @param isReadyToPlay Whether or not the game can start.
 * @param messageCode The message code sent by the server.
 */
data class IsReadyToPlayResponse(
    val isReadyToPlay: Boolean,
    val messageCode: Int,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes first as 1 or 0, then the code; createFromParcel must read them back in
        // this same order.
        dest.writeInt(if (isReadyToPlay) 1 else 0)
        dest.writeInt(messageCode)
    }

    companion object CREATOR : Parcelable.Creator<IsReadyToPlayResponse> {

        override fun createFromParcel(parcel: Parcel): IsReadyToPlayResponse {
            // Any non-zero int reads back as true.
            return IsReadyToPlayResponse(
                isReadyToPlay = parcel.readInt() != 0,
                messageCode = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<IsReadyToPlayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
