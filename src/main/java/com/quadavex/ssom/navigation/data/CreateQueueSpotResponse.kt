/*
 * Carries the result of requesting a queue spot and parcels its fields in declaration order, which
 * the Parcel constructor reads back in the same sequence.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class CreateQueueSpotResponse(
    val success: Boolean,
    val passedTheQueue: Boolean,
    val queueToken: String,
    val loginStateTimeout: Int,
    val queuePosition: Int?
) : Parcelable {
    /**
     * The !! asserts a non-null string, matching the non-null queueToken that writeToParcel
     * writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(if (passedTheQueue) 1 else 0)
        parcel.writeString(queueToken)
        parcel.writeInt(loginStateTimeout)

        // Only queuePosition is optional: 0 marks it absent, while 1 followed by the value, such
        // as 1 then 12, restores 12.
        if (queuePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(queuePosition)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateQueueSpotResponse> {
        override fun createFromParcel(parcel: Parcel): CreateQueueSpotResponse {
            return CreateQueueSpotResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateQueueSpotResponse?> {
            return arrayOfNulls(size)
        }
    }
}
