/*
 * Holds a player's tier, star-rider status with its optional expiry and weekly star-coin
 * allowance, and lets Android pass it between components through a Parcel; CREATOR must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.quadavex.ssom.networking.data.subscription

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Customer(
    val playerType: String,
    val playerTypeCode: Int,
    val starRider: Boolean,
    val starRiderExpiresAt: Date?,
    val weeklyStarCoinAllowance: Int
): Parcelable {
    val isLifeTime: Boolean
        get() = playerType.equals("Lifetime", true)

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer =
                Customer(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(playerType)
            writeInt(playerTypeCode)
            writeInt(if (starRider) 1 else 0)
            writeSerializable(starRiderExpiresAt)
            writeInt(weeklyStarCoinAllowance)
        }
    }
}
