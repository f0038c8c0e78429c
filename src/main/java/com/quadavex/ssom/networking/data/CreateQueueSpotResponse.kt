/*
 * Holds a queue spot result and makes it a Parcelable. writeToParcel and CREATOR must keep the
 * same field order: two booleans as ints, the token, the timeout, then a presence flag and an
 * optional position.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcel
import android.os.Parcelable

data class CreateQueueSpotResponse(
    val success: Boolean,
    val passedTheQueue: Boolean,
    val queueToken: String,
    val loginStateTimeout: Int,
    val queuePosition: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (passedTheQueue) 1 else 0)
        dest.writeString(queueToken)
        dest.writeInt(loginStateTimeout)
        // A leading flag marks whether the optional queue position follows
        if (queuePosition != null) {
            dest.writeInt(1)
            dest.writeInt(queuePosition)
        } else {
            dest.writeInt(0)
        }
    }
    companion object CREATOR : Parcelable.Creator<CreateQueueSpotResponse> {
        override fun createFromParcel(parcel: Parcel): CreateQueueSpotResponse {
            val successInt = parcel.readInt()
            val passedTheQueueInt = parcel.readInt()

            // Named arguments are evaluated top to bottom, so these reads keep the write order; a
            // position of 5 arrives as 1 then 5, and null arrives as a single 0.
            return CreateQueueSpotResponse(
                success = successInt != 0,
                passedTheQueue = passedTheQueueInt != 0,
                queueToken = parcel.readString()!!,
                loginStateTimeout = parcel.readInt(),
                queuePosition = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<CreateQueueSpotResponse?> {
            return arrayOfNulls(size)
        }
    }
}
