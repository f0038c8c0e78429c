/*
 * Sends a server's id and two optional names between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same order: id, then name, then friendlyName.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class Server constructor(
    val id: Int,
    val name: String?,
    val friendlyName: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(friendlyName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Server> = Creator()
    }

    class Creator : Parcelable.Creator<Server> {
        /**
         * Reads the fields back in the order writeToParcel wrote them, and a null name is kept as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = Server(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<Server>(size)
    }
}
