/*
 * Holds one queue status reply and flattens it into a Parcel as three ints, which are read back in
 * the same order because a Parcel carries no field names.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

// Queue spot data, parcelable so it can be passed inside LoginQueuePositionData
data class QueuePositionResponse(
    val success: Boolean,
    val passedTheQueue: Boolean,
    val queuePosition: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, so success=true, passedTheQueue=false and queuePosition=7
        // write 1, 0, 7.
        dest.writeInt(if (success) { 1 } else { 0 })
        dest.writeInt(if (passedTheQueue) { 1 } else { 0 })
        dest.writeInt(queuePosition)
    }

    companion object CREATOR : Parcelable.Creator<QueuePositionResponse> {
        override fun createFromParcel(source: Parcel): QueuePositionResponse {
            // Any non-zero int reads back as true.
            val success = source.readInt() != 0
            val passedTheQueue = source.readInt() != 0
            val queuePosition = source.readInt()

            return QueuePositionResponse(success, passedTheQueue, queuePosition)
        }

        override fun newArray(size: Int): Array<QueuePositionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
