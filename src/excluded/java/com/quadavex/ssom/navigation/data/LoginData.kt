/*
 * Bundles a login's email, proxy auth data and two optional configs into one Parcelable. Each part
 * is nested in its own parcel form, in a fixed sequence that createFromParcel replays.
 */
package com.quadavex.ssom.navigation.data

import android.os.Parcel
import android.os.Parcelable

data class LoginData(val email: String,
                     val proxyServerData: AuthResponse,
                     val launcherConfigData: ConfigResponse?,
                     val gameServerConfig: GameServerResponse?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        proxyServerData.writeToParcel(out, flags)
        // Each optional part is preceded by a flag int, 0 for absent and 1 for present, so the
        // reader knows whether a nested record follows.
        if(launcherConfigData == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            launcherConfigData.writeToParcel(out, flags)
        }
        if(gameServerConfig == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            gameServerConfig.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<LoginData> {
        /**
         * Reads in write order: email, auth data, then a flag for each optional part. A flag of 0
         * yields null, and any other value triggers a nested read.
         */
        override fun createFromParcel(`in`: Parcel): LoginData {
            return LoginData(
                    `in`.readString(),
                    AuthResponse.CREATOR.createFromParcel(`in`),
                    if(0 == `in`.readInt()) { null } else { ConfigResponse.CREATOR.createFromParcel(`in`) },
                    if(`in`.readInt() == 0) { null } else { GameServerResponse.CREATOR.createFromParcel(`in`) }
            )
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = Creator()
    }
}
