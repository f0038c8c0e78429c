/*
 * Wraps a Bundle as a Parcelable, written as one tagged object with the bundle as field 1 and read
 * back by RequestBundleCreator.
 */
package app.bundle

import app.welcome.ParcelWriter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.BaseParcelable

public class RequestBundle(
    public val requestBundle: Bundle
) : BaseParcelable() {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RequestBundle> = RequestBundleCreator()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0x4F45 equals 20293, the tag the other bundle classes pass.
        val sizePosition = ParcelWriter.writeObjectHeader(dest, 0x4F45)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishObjectHeader(dest, sizePosition)
    }
}
