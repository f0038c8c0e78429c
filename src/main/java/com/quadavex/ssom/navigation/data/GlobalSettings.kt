/*
 * Holds nullable global settings and moves them through a Parcel, mostly as strings. The two
 * non-string fields carry a presence flag so that null survives the round trip. createFromParcel
 * reads the same slots in the order writeToParcel wrote them.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class GlobalSettings(val crisis_message : Long?,
                        val telemetry_level : String?,
                        val multi_region_enabled : String?,
                        val allow_region_specific_clients : String?,
                        val winter_campaign_state : String?,
                        val privacy_policy_change_date : String?,
                        val remote_content_enabled : String?,
                        val launcher_game_files_verification_enabled: Boolean?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeLong cannot express null, so a leading 0 marks null and a leading 1 is followed by
        // the value; for example, 42 is written as 1 then 42.
        if(crisis_message == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeLong(crisis_message)
        }
        // Strings need no flag, because writeString accepts null and readString returns it.
        out.writeString(telemetry_level)
        out.writeString(multi_region_enabled)
        out.writeString(allow_region_specific_clients)
        out.writeString(winter_campaign_state)
        out.writeString(privacy_policy_change_date)
        out.writeString(remote_content_enabled)
        // A nullable Boolean takes up to two ints, a presence flag then the value. True is written
        // as 1,1, false as 1,0, and null as a single 0.
        if(launcher_game_files_verification_enabled == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(if(launcher_game_files_verification_enabled) 1 else 0)
        }
    }

    class Creator: Parcelable.Creator<GlobalSettings> {
        override fun createFromParcel(parcel: Parcel) =
                GlobalSettings(
                        if(parcel.readInt() == 0) { null } else { parcel.readLong() },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
                )

        override fun newArray(size: Int): Array<GlobalSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GlobalSettings> = Creator()
    }
}
