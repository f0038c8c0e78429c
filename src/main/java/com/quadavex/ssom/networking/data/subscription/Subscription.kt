/*
 * Describes one store subscription with its expiry, offer, vendor and optional renewal price, and
 * parcels it field by field; CREATOR must read in exactly the order writeToParcel writes.
 * expiresSoon and isInGracePeriod compare expiresAt with the device clock.
 */
package com.quadavex.ssom.networking.data.subscription

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit

data class Subscription(
    val expiresAt: Date,
    val externalId: String,
    val externalStoreUrl: String,
    val id: String,
    val offerDescription: String,
    val offerWeeklyStarCoinAllowance: Int,
    val offerId: Int,
    val renewalInterval: String?,
    val renewalPrice: RenewalPrice?,
    val status: SubscriptionState,
    val subscriptionId: String,
    val vendor: Vendor,
    val vendorApp: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object:  Parcelable.Creator<Subscription> {
            override fun createFromParcel(dest: Parcel): Subscription = Subscription(
                dest.readSerializable() as Date,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readInt(),
                dest.readInt(),
                dest.readString(),
                if (dest.readInt() != 0) RenewalPrice.CREATOR.createFromParcel(dest) else null,
                SubscriptionState.valueOf(dest.readString()!!),
                dest.readString()!!,
                Vendor.valueOf(dest.readString()!!),
                dest.readString()!!
            )
            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }

    fun expiresSoon(): Boolean {
        val gracePeriod = 3
        // Cutoff is now minus three days: with now at day 10, an ACTIVE one expiring on day 8
        // gives true, one expired on day 6 gives false, and any future expiry gives true.
        val expiryDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(gracePeriod.toLong())
        return this.status == SubscriptionState.ACTIVE && expiresAt.time > expiryDate
    }
    val isInGracePeriod: Boolean
        get() = this.status == SubscriptionState.ACTIVE && expiresAt.time < Date().time

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeSerializable(expiresAt)
            writeString(externalId)
            writeString(externalStoreUrl)
            writeString(id)
            writeString(offerDescription)
            writeInt(offerWeeklyStarCoinAllowance)
            writeInt(offerId)
            writeString(renewalInterval)
            if (renewalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                renewalPrice.writeToParcel(this, flags)
            }
            // Enums are written by name, which CREATOR turns back with valueOf.
            writeString(status.name)
            writeString(subscriptionId)
            writeString(vendor.name)
            writeString(vendorApp)
        }

    }
}
