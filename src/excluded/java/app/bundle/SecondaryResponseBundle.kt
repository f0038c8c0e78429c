/*
 * Parcelable holder for a response Bundle; writeToParcel must keep the bundle write between
 * writeObjectHeader and finishObjectHeader, since the closing call needs the position the opening
 * call returned.
 */
package app.bundle

import app.welcome.ParcelWriter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.BaseParcelable

public class SecondaryResponseBundle(
    public val responseBundle: Bundle
) : BaseParcelable() {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SecondaryResponseBundle> = SecondaryResponseBundleCreator()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val headerPosition = ParcelWriter.writeObjectHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, responseBundle)
        ParcelWriter.finishObjectHeader(dest, headerPosition)
    }
}
