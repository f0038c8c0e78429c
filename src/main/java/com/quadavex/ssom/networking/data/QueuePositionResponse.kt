/*
 * Carries a queue check result that can be passed through an Android Parcel. writeToParcel stores
 * the three fields as ints in a fixed order, and the Creator behind CREATOR reads them back in
 * that same order.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcel
import android.os.Parcelable

data class QueuePositionResponse(
    val success: Boolean,
    val passedTheQueue: Boolean,
    val queuePosition: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true. The write
        // order here must match the read order in createFromParcel.
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (passedTheQueue) 1 else 0)
        dest.writeInt(queuePosition)
    }

    class Creator : Parcelable.Creator<QueuePositionResponse> {
        override fun createFromParcel(parcel: Parcel): QueuePositionResponse {
            return QueuePositionResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<QueuePositionResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueuePositionResponse> = Creator()
    }
}
