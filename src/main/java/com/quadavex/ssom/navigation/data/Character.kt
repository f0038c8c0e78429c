/*
 * Holds a character's first and last name and parcels them as two strings in that order, matching
 * the Parcel constructor.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class Character(
    val firstName: String?,
    val lastName: String?
) : Parcelable {

    /**
     * Declared in the body, so it is computed once at construction and left out of equals,
     * hashCode, toString and copy.
     */
    val fullName = "$firstName $lastName"

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Character> {
        override fun createFromParcel(parcel: Parcel): Character {
            return Character(parcel)
        }

        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }
}
