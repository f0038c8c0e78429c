/*
 * Carries the success flag of a queue-position deletion and parcels it as a single int, 1 for true
 * and 0 for false, which the Parcel constructor turns back into a Boolean.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class DeleteQueuePositionResponse(
    val success: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the static field required by Parcelable unmarshalling exists.
     */
    companion object CREATOR : Parcelable.Creator<DeleteQueuePositionResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteQueuePositionResponse {
            return DeleteQueuePositionResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeleteQueuePositionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
