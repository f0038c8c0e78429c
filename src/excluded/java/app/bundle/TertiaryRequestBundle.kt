/*
 * Holds a request Bundle and writes it as field 1 of one parcel object tagged 0x4F45, the same
 * value as the 20293 the response classes use; TertiaryRequestBundleCreator is its creator.
 */
package app.bundle

import app.welcome.ParcelWriter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.BaseParcelable

public class TertiaryRequestBundle(
    public val requestBundle: Bundle
) : BaseParcelable() {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TertiaryRequestBundle> = TertiaryRequestBundleCreator()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val sizePosition = ParcelWriter.writeObjectHeader(dest, 0x4F45)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishObjectHeader(dest, sizePosition)
    }
}
