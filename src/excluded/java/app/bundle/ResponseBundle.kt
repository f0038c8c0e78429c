/*
 * Wraps a response Bundle as a Parcelable written as a single object tagged 20293, with the bundle
 * as field 1; ResponseBundleCreator rebuilds it.
 */
package app.bundle

import app.welcome.ParcelWriter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.BaseParcelable

public class ResponseBundle(
    public val responseBundle: Bundle
) : BaseParcelable() {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ResponseBundle> = ResponseBundleCreator()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val sizePosition = ParcelWriter.writeObjectHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, responseBundle)
        // Closes the header using the position it returned.
        ParcelWriter.finishObjectHeader(dest, sizePosition)
    }
}
