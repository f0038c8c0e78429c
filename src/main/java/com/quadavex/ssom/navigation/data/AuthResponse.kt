/*
 * Holds the result of an authentication call: a generated Moshi adapter decodes it from JSON, and
 * it passes between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Nullable numbers
 * and booleans travel as a presence flag followed by the value, while nullable strings rely on
 * Parcel's own null handling.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val success: Boolean,
    val errorCode: Int?,
    val accountId: Long?,
    val launcherHash: String?,
    val ahData: String?,
    val loggedIntoAppie: Boolean?,
    val isMinor: Boolean?,
    val regionId: Int?,
    val outputCode: Int?,
    val subscriptionLevel: PlayerType?,
    val metricsGroups: String?,
    val character: Character?,
    val privacyPolicyChangeDate: String?,
    val messageCode: Int?
) : Parcelable
{
    // Each flag read decides whether a value follows. For example, errorCode 7 was written as 1
    // then 7 and reads back as 7, while a lone 0 yields null without consuming a value.
    // PlayerType.valueOf throws if the stored name matches no constant.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) PlayerType.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Character(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
    ) { }

    // The field order here is the wire format, and each nullable Boolean takes two ints: a
    // presence flag, then 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)

        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }

        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountId)
        }

        parcel.writeString(launcherHash)
        parcel.writeString(ahData)

        if (loggedIntoAppie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (loggedIntoAppie) 1 else 0)
        }

        if (isMinor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMinor) 1 else 0)
        }

        if (regionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regionId)
        }

        if (outputCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outputCode)
        }

        if (subscriptionLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name and restored with valueOf in the constructor.
            parcel.writeString(subscriptionLevel.name)
        }

        parcel.writeString(metricsGroups)

        if (character == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Character is written inline rather than through writeParcelable, so no class name
            // precedes its fields, and the constructor reads them directly with Character(parcel).
            character.writeToParcel(parcel, flags)
        }

        parcel.writeString(privacyPolicyChangeDate)

        if (messageCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
    // looks up.
    companion object CREATOR : Parcelable.Creator<AuthResponse> {
        override fun createFromParcel(parcel: Parcel): AuthResponse {
            return AuthResponse(parcel)
        }

        override fun newArray(size: Int): Array<AuthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
