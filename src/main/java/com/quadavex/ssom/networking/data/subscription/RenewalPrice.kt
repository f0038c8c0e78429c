/*
 * Pairs a renewal amount with its currency and parcels them as a Double followed by a String;
 * Subscription writes and reads this same order inside its own parcel.
 */
package com.quadavex.ssom.networking.data.subscription

import android.os.Parcel
import android.os.Parcelable

data class RenewalPrice(
    val amount: Double,
    val currency: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<RenewalPrice> {
            override fun createFromParcel(parcel: Parcel): RenewalPrice = RenewalPrice(
                parcel.readDouble(),
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<RenewalPrice?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(amount)
            writeString(currency)
        }
    }
}
