/*
 * Carries one game server's details across Android Parcel boundaries. Fields are written in
 * declaration order, and the nested Creator, exposed as CREATOR, reads them back in that same
 * order. Booleans travel as ints: 1 for true and 0 for false.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class GameServerResponse(val id: Int,
                              val regionId: Int,
                              val name: String,
                              val friendlyName: String,
                              val online: Boolean,
                              val updateInProgress: Boolean,
                              val messageCode: Int,
                              val gameVersion: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so this order must match createFromParcel exactly; swapping
     * two writes would shift every later read onto the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(regionId)
        out.writeString(name)
        out.writeString(friendlyName)
        out.writeInt(if(online) 1 else 0)
        out.writeInt(if(updateInProgress) 1 else 0)
        out.writeInt(messageCode)
        out.writeString(gameVersion)
    }

    class Creator: Parcelable.Creator<GameServerResponse> {
        /**
         * Any nonzero int reads back as true. The !! calls throw if a string slot holds null
         * instead of text.
         */
        override fun createFromParcel(parcel: Parcel) =
                GameServerResponse(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<GameServerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GameServerResponse> = Creator()
    }
}
