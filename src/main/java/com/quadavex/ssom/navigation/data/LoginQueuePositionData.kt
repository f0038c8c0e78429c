/*
 * Wraps a queue position so it can travel in a Parcel. It adds no fields of its own, so its parcel
 * contents are exactly what the wrapped response writes.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class LoginQueuePositionData(
    val queueSpotData: QueuePositionResponse
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        queueSpotData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LoginQueuePositionData> {
        override fun createFromParcel(source: Parcel): LoginQueuePositionData {
            // Reading back is handed to the response's creator, which reads the same ints that
            // writeToParcel wrote.
            val queueSpotData: QueuePositionResponse = QueuePositionResponse.CREATOR.createFromParcel(source)
            return LoginQueuePositionData(queueSpotData)
        }

        override fun newArray(size: Int): Array<LoginQueuePositionData?> {
            return arrayOfNulls(size)
        }
    }
}
