/*
 * Carries an account lookup result between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and the nested Creator reads them back in exactly that
 * order. Booleans travel as ints, the subscription enum travels by its constant name, and the
 * character writes its own data inline through its own Parcelable code.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor order only builds the object; the parcel layout is fixed by writeToParcel and
 * createFromParcel, which must be edited together.
 */
data class AccountDataResponse(val success: Boolean,
                          val accountId: Long?,
                          val isMinor: Boolean?,
                          val regionId: Int?,
                          val outputCode: Int?,
                          val subscriptionLevel: PlayerType?,
                          val metricsGroups: String?,
                          val character: Character?,
                          val messageCode: Int?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (success) 1 else 0)
        // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
        if (accountId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(accountId)
        }
        if (isMinor == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // A present isMinor takes two ints, so false is written as 1 then 0.
            out.writeInt(if (isMinor) 1 else 0)
        }
        if (regionId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(regionId)
        }
        if (outputCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(outputCode)
        }
        if (subscriptionLevel == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Renaming a PlayerType constant breaks reading older parcels, since valueOf throws on
            // an unknown name.
            out.writeString(subscriptionLevel.name)
        }
        // No presence flag is needed here because writeString and readString carry null
        // themselves.
        out.writeString(metricsGroups)
        if (character == null) out.writeInt(0)
        else {
            out.writeInt(1)
            character.writeToParcel(out, flags)
        }
        if (messageCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(messageCode)
        }
    }
    class Creator : Parcelable.Creator<AccountDataResponse> {
        /**
         * Kotlin evaluates these arguments left to right, so each flag is read just before the
         * value it guards.
         */
        override fun createFromParcel(parcel: Parcel): AccountDataResponse = AccountDataResponse(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PlayerType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Character.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<AccountDataResponse?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDataResponse> = Creator()
    }
}
