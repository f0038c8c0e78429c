/*
 * Wraps a single queue-spot response as a Parcelable. Writing is delegated to that response and
 * reading goes through its CREATOR, so the parcel layout is exactly the wrapped object's.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class LoginQueueData(val queueSpotData : CreateQueueSpotResponse) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No header is written, so the reader calls the wrapped type's creator directly.
        queueSpotData.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<LoginQueueData> {
        override fun createFromParcel(`in`: Parcel): LoginQueueData {
            return LoginQueueData(
                    CreateQueueSpotResponse.CREATOR.createFromParcel(`in`),
            )
        }

        override fun newArray(size: Int): Array<LoginQueueData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginQueueData> = Creator()
    }
}
