/*
 * Carries the true or false result of deleting a queue position. It can be passed between Android
 * components in a Parcel, where the flag is stored as a single int.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcel
import android.os.Parcelable

data class DeleteQueuePositionResponse(
    val success: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader treats any nonzero int as true, so writing 1 or 0 round-trips the flag
        // exactly.
        dest.writeInt(if (success) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeleteQueuePositionResponse> {
        override fun createFromParcel(parcel: Parcel) = DeleteQueuePositionResponse(
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DeleteQueuePositionResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteQueuePositionResponse> = Creator()
    }
}
