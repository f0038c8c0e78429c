/*
 * Holds optional global settings and sends them between Android components in a Parcel. A nullable
 * Long or Boolean is written as a presence int, 0 or 1, and its value follows only when the int is
 * 1. Nullable strings are written directly, because Parcel strings can already hold null. The
 * Creator reads the fields back in the same order, so a new field must sit at the same position in
 * both methods.
 */
package com.quadavex.ssom.networking.data

import android.os.Parcel
import android.os.Parcelable

data class GlobalSettings(
    val crisis_message: Long?,
    val telemetry_level: String?,
    val multi_region_enabled: String?,
    val allow_region_specific_clients: String?,
    val winter_campaign_state: String?,
    val privacy_policy_change_date: String?,
    val remote_content_enabled: String?,
    val launcher_game_files_verification_enabled: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, null writes only 0, while 5 writes 1 and then the long 5.
        if (crisis_message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(crisis_message)
        }

        dest.writeString(telemetry_level)
        dest.writeString(multi_region_enabled)
        dest.writeString(allow_region_specific_clients)
        dest.writeString(winter_campaign_state)
        dest.writeString(privacy_policy_change_date)
        dest.writeString(remote_content_enabled)

        // This writes up to two ints. True becomes 1,1, false becomes 1,0 and null becomes a
        // single 0.
        if (launcher_game_files_verification_enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (launcher_game_files_verification_enabled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<GlobalSettings> {
        override fun createFromParcel(parcel: Parcel) = GlobalSettings(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int) = arrayOfNulls<GlobalSettings>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSettings> = Creator()
    }
}
