/*
 * Groups static helpers for display scaling, ASCII case handling, chart-style builders and opening
 * a URL in a browser. The builders all call t_2.a and wrap the result in an ic type with 0. They
 * differ in the scale passed (1f or j_2.c()), the fourth argument and the final flag. mount also
 * rebuilds each mismatched pair of data sets on one shared, sorted set of float values. The string
 * helpers change only ASCII letters and pass every other character through unchanged.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.quadavex.ssom.R
import java.util.Arrays
import mc.f_2
import mc.k_2
import mc.n_2
import mc.q_2
import mc.t_2
import mc.y_2
import oc.j_2
import q3.e_2
import q3.p_2
import r3.b_2

object AppUtils {

    @JvmStatic
    fun Look(c: Context): e_2 {
        val fontScale = c.resources.configuration.fontScale
        // Holds displayMetrics.density, and e_2 receives it first, then the font scale.
        val densityDpi = c.resources.displayMetrics.density
        return e_2(densityDpi,
            fontScale,
            b_2.a(fontScale) ?: p_2(
                fontScale))
    }

    // Compares ASCII letters case-insensitively; any other differing characters make the strings unequal.
    @JvmStatic
    fun shift(a: String, other: String): Boolean {
        val length = a.length
        // Identity is checked first, and a length mismatch then rules out equality without
        // scanning.
        if (a === other) return true
        if (length != other.length) return false
        for (i in 0..<length) {
            val c1 = a[i]
            val c2 = other[i]
            if (c1 != c2) {
                // OR 0x20 lower-cases ASCII letters and subtracting 97 puts 'a'..'z' at 0..25. For
                // 'A' (65) against 'a' (97), both give 0 and match. '1' (49) gives -48, which
                // wraps to a char far above 0x1a and returns false.
                val lowerCase1 = ((c1.code or 0x20) - 97).toChar()
                val lowerCase2 = ((c2.code or 0x20) - 97).toChar()
                if (lowerCase1 >= '\u001a' || lowerCase1 != lowerCase2) return false
            }
        }
        return true
    }

    @JvmStatic
    fun gate(c: Char): Boolean {
        // Only ASCII 'A'..'Z' count, and other upper-case letters return false.
        return (c >= 'A') && (c <= 'Z')
    }

    @JvmStatic
    fun method(r: nc.d_2, other: ac.d_2): ic.a_2 {
        return ic.a_2(0, t_2.a(r, other, 1f, f_2.a, false))
    }

    @JvmStatic
    fun expect(f: nc.c_2, other: ac.d_2, t: Boolean): ic.b_2 {
        return ic.b_2(0,
            t_2.a(f, other, if (t) j_2.c() else 1f, k_2.a, false))
    }

    @JvmStatic
    fun mount(r: nc.d_2, other: ac.d_2, t: Int): ic.c_2 {
        val n = n_2()
        n.a = t
        // t reaches t_2.a through the a field of the n_2 object.
        val a = t_2.a(r, other, 1f, n, false)
        // Pairs of different sizes are both rebuilt on the sorted, de-duplicated union of their arrays.
        for (i in 0..<a.size) {
            // Each element is cast to pc.a_2, and an element of another type throws
            // ClassCastException.
            val pair = a[i] as pc.a_2<jc.c_2, jc.c_2>
            val newPair: pc.a_2<jc.c_2, jc.c_2>
            val data = pair.b
            val data2 = pair.c
            // Pairs with a null side, or with arrays of equal length, are kept as they are.
            newPair = if ((data == null) || (data2 == null)) {
                pair
            } else {
                val xSrcRaw1 = data.a
                val xSrcRaw2 = data2.a
                if (xSrcRaw1.size != xSrcRaw2.size) {
                    val xSrcRaw = FloatArray(xSrcRaw1.size + xSrcRaw2.size)
                    System.arraycopy(xSrcRaw1, 0, xSrcRaw, 0, xSrcRaw1.size)
                    System.arraycopy(xSrcRaw2, 0, xSrcRaw, xSrcRaw1.size, xSrcRaw2.size)
                    // Sorts, then compacts in place. [1,3] and [2,3,4] merge to [1,3,2,3,4], sort
                    // to [1,2,3,3,4], and leave [1,2,3,4] with i1 = 4. last starts as NaN, which
                    // is unequal to every float, so the first value is always kept.
                    Arrays.sort(xSrcRaw)
                    var i1 = 0
                    var last = Float.NaN
                    for (i2 in xSrcRaw.indices) {
                        val x = xSrcRaw[i2]
                        if (x != last) {
                            xSrcRaw[i1++] = x
                            last = xSrcRaw[i2]
                        }
                    }
                    val xSrc = Arrays.copyOfRange(xSrcRaw, 0, i1)
                    // Both sides are rebuilt through b on the same merged values.
                    val set1 = data.b(xSrc)
                    val set2 = data2.b(xSrc)
                    pc.a_2(set1, set2)
                } else {
                    pair
                }
            }
            // a is updated in place and then wrapped.
            a[i] = newPair
        }
        return ic.c_2(0, a)
    }

    @JvmStatic
    fun build(f: nc.c_2, other: ac.d_2): ic.d_2 {
        return ic.d_2(0, t_2.a(f, other, 1f, q_2.a, false))
    }

    @JvmStatic
    fun format(r: nc.d_2, other: ac.d_2): ic.f_2 {
        // The only builder passing true as the last argument, with j_2.c() as scale.
        return ic.f_2(0, t_2.a(r, other, j_2.c(), y_2.a, true))
    }

    @JvmStatic
    fun Set(c: FullscreenActivity, url: String) {
        try {
            // ACTION_VIEW with the parsed URL lets the system choose an app. If none can handle
            // it, a short toast is shown and the exception goes no further.
            c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(c, R.string.error_no_browser_found, Toast.LENGTH_SHORT).show()
        }
    }

    // Turns ASCII upper-case letters into lower case.
    @JvmStatic
    inline fun limit(a: String): String {
        val n = a.length
        for (i in 0..<n) {
            val c = a[i]
            // Copies the array only at the first upper-case letter and converts from there on, so
            // a string without one is returned as the same instance.
            if (gate(c)) {
                val cArr = a.toCharArray()
                for (j in i..<n) {
                    val c2 = cArr[j]
                    if (gate(c2)) {
                        // XOR 0x20 flips ASCII case, so 'A' (65) becomes 'a' (97).
                        cArr[j] = (c2.code xor 0x20).toChar()
                    }
                }
                return String(cArr)
            }
        }
        return a
    }

    // Turns ASCII lower-case letters into upper case.
    @JvmStatic
    inline fun upper(s: String): String {
        val n = s.length
        for (i in 0..<n) {
            val c = s[i]
            if (c >= 'a' && c <= 'z') {
                val cArr = s.toCharArray()
                for (j in i..<n) {
                    val c2 = cArr[j]
                    if (c2 >= 'a' && c2 <= 'z') {
                        // XOR 0x20 here turns 'q' (113) into 'Q' (81). A string with no lower-case
                        // letter is returned unchanged without copying.
                        cArr[j] = (c2.code xor 0x20).toChar()
                    }
                }
                return String(cArr)
            }
        }
        return s
    }
}
