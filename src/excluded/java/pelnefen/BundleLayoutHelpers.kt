/*
 * Holds static helpers of two kinds: rectangle math over r2.y_2 values that returns a2.f_2
 * results, and Bundle readers for required values. Each required reader returns its value when it
 * finds one; otherwise it calls va.x0_2.c with the key and throws NullPointerException. drawImpl
 * uses findRootCoordinator to pick the object it maps through, while raiseStack uses only the
 * first N() result. Sizes and points are packed into a Long, with x or width in the high 32 bits
 * and y or height in the low 32 bits.
 */
package pelnefen

import android.os.Build
import android.os.Bundle

import androidx.compose.ui.node.NodeCoordinator

import com.google.android.gms.internal.measurement.af_2
import com.google.android.gms.internal.measurement.bf_2

import s4.a_2.a_3

import app.service.h0_2

object BundleLayoutHelpers : h0_2 {

    // Bounds within the parent, or the full own size when there is no parent.
    @JvmStatic
    fun raiseStack(coordinates: r2.y_2): a2.f_2 {
        // With no N() result, the size from a() is split into its two halves, so the rectangle
        // starts at 0,0.
        val parent: r2.y_2? = coordinates.N()
        return if (parent != null) {
            parent.l(coordinates, true)
        } else {
            val width = (coordinates.a() shr 32).toInt().toFloat()
            val height = (coordinates.a() and 0xFFFFFFFFL).toInt().toFloat()
            a2.f_2(0f, 0f, width, height)
        }
    }

    // Bounds mapped into the root, optionally clamped to the root's size.
    @JvmStatic
    fun drawImpl(coordinates: r2.y_2, clipBounds: Boolean): a2.f_2 {
        val root: r2.y_2 = findRootCoordinator(coordinates)

        // The root size feeds only the clamping below; without clipBounds it is read but unused.
        val rootWidth = (root.a() shr 32).toInt().toFloat()
        val rootHeight = (root.a() and 0xFFFFFFFFL).toInt().toFloat()

        val bounds = root.l(coordinates, clipBounds)

        var bottom = bounds.d
        var right = bounds.c
        var top = bounds.b
        var left = bounds.a

        // Each edge is clamped into the root's size. For example, with a 400 by 300 root, left -10
        // becomes 0 and right 520 becomes 400.
        if (clipBounds) {
            if (left < 0f) left = 0f
            if (left > rootWidth) left = rootWidth

            if (top < 0f) top = 0f
            if (top > rootHeight) top = rootHeight

            if (right < 0f) right = 0f
            if (right > rootWidth) right = rootWidth

            if (bottom < 0f) bottom = 0f
            if (bottom > rootHeight) bottom = rootHeight
        }
        // A zero-width or zero-height box returns a2.f_2.e before any corner is mapped. The check
        // also runs without clipping, and a box lying wholly past the root collapses here once its
        // edges are clamped.
        if (left == right || top == bottom) {
            return a2.f_2.e
        }

        // All four corners are mapped, not just two, and the min and max of their x and y values
        // form the result. This gives a box that covers the corners even if the mapping rotates or
        // flips them.
        val topLeft: Long = root.j((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL))
        val topRight: Long = root.j((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL))
        val bottomRight: Long = root.j((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL))
        val bottomLeft: Long = root.j((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL))

        val x0: Float = Float.fromBits((topLeft shr 32).toInt())
        val x1: Float = Float.fromBits((topRight shr 32).toInt())
        val x2: Float = Float.fromBits((bottomLeft shr 32).toInt())
        val x3: Float = Float.fromBits((bottomRight shr 32).toInt())
        val minX: Float = minOf(x0, minOf(x1, minOf(x2, x3)))
        val maxX: Float = maxOf(x0, maxOf(x1, maxOf(x2, x3)))
        val y0: Float = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
        val y1: Float = Float.fromBits((topRight and 0xFFFFFFFFL).toInt())
        val y2: Float = Float.fromBits((bottomLeft and 0xFFFFFFFFL).toInt())
        val y3: Float = Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
        val minY: Float = minOf(y0, minOf(y1, minOf(y2, y3)))
        val maxY: Float = maxOf(y0, maxOf(y1, maxOf(y2, y3)))
        return a2.f_2(minX, minY, maxX, maxY)
    }

    // Walks up the parents, then up the F chain of the topmost NodeCoordinator.
    @JvmStatic
    fun findRootCoordinator(coordinates: r2.y_2): r2.y_2 {
        var current: r2.y_2 = coordinates
        var parent: r2.y_2? = coordinates.N()

        while (parent != null) {
            current = parent
            parent = parent.N()
        }

        // A top that is not a NodeCoordinator is returned as found; otherwise the F links are
        // followed until one is null.
        val node = current as? NodeCoordinator ?: return current
        var root: NodeCoordinator = node
        var next: NodeCoordinator? = node.F
        while (next != null) {
            root = next
            next = next.F
        }
        return root
    }

    @JvmStatic
    fun install(key: String, bundle: Bundle): Int {
        val value: Int = bundle.getInt(key, Int.MIN_VALUE)
        // An int cannot equal both defaults, so MIN_VALUE on the first read and MAX_VALUE on the
        // second means the key is absent. A stored MIN_VALUE fails the second test and is
        // returned.
        if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
            va.x0_2.c(key)
            throw NullPointerException()
        }
        return value
    }

    @JvmStatic
    fun mandatoryParcelableArrayListExtra(key: String, bundle: Bundle): ArrayList<*> {
        val itemClass: Class<Bundle> = Bundle::class.java
        // On API 34 and above, a_3.b is given Bundle as the item class; older levels use the
        // untyped call.
        val list: ArrayList<*>? = if (Build.VERSION.SDK_INT >= 34) {
            a_3.b(bundle, key, itemClass)
        } else {
            bundle.getParcelableArrayList<Bundle>(key)
        }
        if (list != null) return list

        va.x0_2.c(key)
        throw NullPointerException()
    }

    @JvmStatic
    fun mandatoryBundleExtra(key: String, bundle: Bundle): Bundle {
        val nested = bundle.getBundle(key)
        if (nested != null) return nested

        va.x0_2.c(key)
        throw NullPointerException()
    }

    @JvmStatic
    fun isNullValue(key: String, bundle: Bundle): Boolean {
        // A missing key gives false; only a key that is present and mapped to null gives true.
        return bundle.containsKey(key) && bundle.get(key) == null
    }

    @JvmStatic
    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    override fun a(): Any {
        val list: List<*> = tf.x0_2.a
        // The cast throws ClassCastException when the value is not a bf_2.
        return (af_2.o.n.n as bf_2).a()
    }

    const val ZERO: Int = 0
}
