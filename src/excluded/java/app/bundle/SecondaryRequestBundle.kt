/*
 * Carries a request Bundle across a Parcel: writeToParcel opens an object header, writes the
 * bundle as field 1, then closes the header at the position the opening call returned.
 */
package app.bundle

import app.welcome.ParcelWriter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.BaseParcelable

public class SecondaryRequestBundle(
    public val requestBundle: Bundle
) : BaseParcelable() {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SecondaryRequestBundle> = SecondaryRequestBundleCreator()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val headerPosition = ParcelWriter.writeObjectHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, requestBundle)
        ParcelWriter.finishObjectHeader(dest, headerPosition)
    }
}
