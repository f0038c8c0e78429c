/*
 * Writes typed fields into an Android Parcel. Each field starts with an int header that holds the
 * field id in its low 16 bits. Fixed-size values put their byte size in the high 16 bits.
 * Variable-size values set the high bits to all ones, reserve a length int, and patch it once the
 * payload is written. A null value writes nothing, so that field is simply absent. The object also
 * converts between a single hint string and AutofillHintType.
 */
package app.welcome

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.autofill.AutofillHintType
import app.autofill.AutofillType
import app.collections.CollectionFactory
import app.service.ConfigProvider
import app.service.ConfigRegistry
import com.google.android.gms.internal.measurement.lc_2

object ParcelWriter : ConfigProvider {
    const val TYPE_NONE: Int = 0
    const val MODE_NONE: Int = 0
    const val SIZE_NONE: Int = 0

    /**
     * Wraps the single string in a one-element collection of hints.
     */
    fun toContentType(s: String): AutofillHintType =
        AutofillHintType(CollectionFactory.of(s))

    /**
     * Throws ClassCastException when n is any AutofillType other than AutofillHintType.
     */
    fun toStringArray(n: AutofillType): Array<String> =
        (n as AutofillHintType).hints.toTypedArray()

    fun writeBundle(out: Parcel, position: Int, bundle: Bundle?) {
        // When the bundle is null, neither a header nor a payload is written, and the field is
        // left out entirely.
        if (bundle == null) return
        val start = writeObjectHeader(out, position)
        out.writeBundle(bundle)
        finishObjectHeader(out, start)
    }

    fun writeByteArray(out: Parcel, position: Int, bytes: ByteArray?) {
        if (bytes == null) return
        val start = writeObjectHeader(out, position)
        out.writeByteArray(bytes)
        finishObjectHeader(out, start)
    }

    fun writeBinder(out: Parcel, position: Int, binder: IBinder?) {
        if (binder == null) return
        val start = writeObjectHeader(out, position)
        out.writeStrongBinder(binder)
        finishObjectHeader(out, start)
    }

    fun writeInteger(out: Parcel, position: Int, value: Int?) {
        if (value == null) return
        // 4 is the byte size of one int. For position 3, the header is 3 or (4 shl 16) =
        // 0x00040003.
        writeSmallHeader(out, position, 4)
        out.writeInt(value)
    }

    fun writeParcelable(out: Parcel, position: Int, value: Parcelable?, flags: Int) {
        if (value == null) return
        val start = writeObjectHeader(out, position)
        value.writeToParcel(out, flags)
        finishObjectHeader(out, start)
    }

    fun writeString(out: Parcel, position: Int, value: String?) {
        if (value == null) return
        val start = writeObjectHeader(out, position)
        out.writeString(value)
        finishObjectHeader(out, start)
    }

    fun writeStringList(out: Parcel, position: Int, value: List<String>?) {
        if (value == null) return
        val start = writeObjectHeader(out, position)
        out.writeStringList(value)
        finishObjectHeader(out, start)
    }

    fun writeParcelableArray(out: Parcel, position: Int, value: Array<Parcelable?>?, flags: Int) {
        if (value == null) return
        val start = writeObjectHeader(out, position)
        val count = value.size
        // The element count comes first, so a reader knows how many per-element entries follow.
        out.writeInt(count)
        var i = 0
        while (i < count) {
            val element = value[i]
            if (element == null) {
                // A null element is written as a single zero int with no payload.
                out.writeInt(TYPE_NONE)
            } else {
                val lengthPosition = out.dataPosition()
                // Reserves an int for the element's byte length. It is overwritten below once the
                // element has been written and its size is known.
                out.writeInt(1)
                val elementStart = out.dataPosition()
                element.writeToParcel(out, flags)
                val elementEnd = out.dataPosition()
                out.setDataPosition(lengthPosition)
                // If the element wrote 12 bytes, 12 is stored at lengthPosition. The position then
                // returns to elementEnd so the next element follows.
                out.writeInt(elementEnd - elementStart)
                out.setDataPosition(elementEnd)
            }
            i++
        }
        finishObjectHeader(out, start)
    }

    /**
     * Uses the same per-element layout as writeParcelableArray, but every element is written with
     * flags 0.
     */
    fun writeParcelableList(out: Parcel, position: Int, value: List<Parcelable?>?) {
        if (value == null) return
        val start = writeObjectHeader(out, position)
        val count = value.size
        out.writeInt(count)
        var i = 0
        while (i < count) {
            val element = value[i]
            if (element == null) {
                out.writeInt(TYPE_NONE)
            } else {
                val lengthPosition = out.dataPosition()
                out.writeInt(1)
                val elementStart = out.dataPosition()
                element.writeToParcel(out, 0)
                val elementEnd = out.dataPosition()
                out.setDataPosition(lengthPosition)
                out.writeInt(elementEnd - elementStart)
                out.setDataPosition(elementEnd)
            }
            i++
        }
        finishObjectHeader(out, start)
    }

    // Field id in the low 16 bits, payload size in the high 16 bits.
    fun writeSmallHeader(out: Parcel, position: Int, size: Int) {
        out.writeInt(position or (size shl 16))
    }

    // Writes a header with a placeholder length; returns where the payload starts.
    fun writeObjectHeader(out: Parcel, position: Int): Int {
        // or-ing with -0x10000 sets the high 16 bits to 0xFFFF, which marks that a separate length
        // int follows. The position must fit in the low 16 bits.
        out.writeInt(position or -0x10000)
        out.writeInt(SIZE_NONE)
        return out.dataPosition()
    }

    // Fills in the payload length reserved by writeObjectHeader.
    fun finishObjectHeader(out: Parcel, start: Int) {
        val end = out.dataPosition()
        // start - 4 is the placeholder written by writeObjectHeader. For example, with the header
        // at 100, the placeholder at 104, start at 108 and the end at 140, it writes 32 at 104 and
        // then resumes at 140.
        out.setDataPosition(start - 4)
        out.writeInt(end - start)
        out.setDataPosition(end)
    }

    override fun getConfig(): Any? {
        val entries = ConfigRegistry.entries
        return lc_2.o.get().v0()
    }
}
