/*
 * Describes one game server and lets it be sent between Android components in a Parcel. A Parcel
 * stores no field names, so writeToParcel and Creator.createFromParcel must handle the nine fields
 * in the same order with the same types. Otherwise later reads pick up the wrong values.
 * toServerInfo converts the response to the shared ServerInfo model and drops messageCode and
 * gameVersion.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcel
import android.os.Parcelable

import com.quadavex.ssom.common.data.ServerInfo

data class GameServerResponse(
    val id: Int,
    val regionId: Int,
    val name: String,
    val friendlyName: String,
    val online: Boolean,
    val updateInProgress: Boolean,
    val iconUrl: String,
    /**
     * The code of the message we got from the server.
     */
    val messageCode: Int,
    /**
     * The game's version.
     */
    val gameVersion: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(regionId)
        dest.writeString(name)
        dest.writeString(friendlyName)
        // Booleans are written as the ints 1 or 0. The reader turns any nonzero value back into
        // true.
        dest.writeInt(if (online) 1 else 0)
        dest.writeInt(if (updateInProgress) 1 else 0)
        dest.writeString(iconUrl)
        dest.writeInt(messageCode)
        dest.writeString(gameVersion)
    }

    /**
     * The arguments are positional, so their order has to follow ServerInfo's constructor. The
     * second argument is always false.
     */
    fun toServerInfo() = ServerInfo(friendlyName, false, iconUrl, id, name, online, regionId, updateInProgress)

    class Creator : Parcelable.Creator<GameServerResponse> {
        // Each non-null assertion throws if its string slot was read back as null. Every read must
        // follow the write order above.
        override fun createFromParcel(parcel: Parcel) = GameServerResponse(
            id = parcel.readInt(),
            regionId = parcel.readInt(),
            name = parcel.readString()!!,
            friendlyName = parcel.readString()!!,
            online = parcel.readInt() != 0,
            updateInProgress = parcel.readInt() != 0,
            iconUrl = parcel.readString()!!,
            messageCode = parcel.readInt(),
            gameVersion = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<GameServerResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameServerResponse> = Creator()
    }
}
