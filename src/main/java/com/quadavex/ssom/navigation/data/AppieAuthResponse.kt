/*
 * Carries an authentication result whose fields are all nullable, and makes it Parcelable so it
 * can travel inside a Bundle or Intent. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field must change both sides together. Strings go straight through writeString and
 * readString, while each nullable number or boolean gets a flag int written before it.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class AppieAuthResponse(
    val success: Boolean?,
    val token: String?,
    val character_id: String?,
    val output_code: Int?,
    val next_billing_date: String?,
    val star_coins_multiplier: String?,
    val weekly_sc_cap: Long?,
    val remaining_sc_cap: Long?,
    val account_id: Long?,
    val data: String?,
    val error_code: Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as ints: null writes just 0, true writes 1 then 1, false writes 1
        // then 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(token)
        parcel.writeString(character_id)
        if (output_code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(output_code)
        }
        parcel.writeString(next_billing_date)
        parcel.writeString(star_coins_multiplier)
        if (weekly_sc_cap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(weekly_sc_cap)
        }
        if (remaining_sc_cap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(remaining_sc_cap)
        }
        if (account_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(account_id)
        }
        parcel.writeString(data)
        if (error_code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(error_code)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppieAuthResponse> {
        // Nullable values are prefixed with a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): AppieAuthResponse {
            // When a flag reads 0, takeIf gives null and let is skipped, so no value is read and
            // the next field starts at the following int; for a flag of 1, the value right after
            // it is read.
            return AppieAuthResponse(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            )
        }

        /**
         * Used by Parcel when reading arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AppieAuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppieAuthResponse> = Creator()
    }
}
