/*
 * Field j holds either an r1_2 or a fragment, depending on the constructor. b() reads from the
 * r1_2, and c() passes the fragment's class name to the target through z. Calling the method that
 * does not match the constructor throws ClassCastException. The callbacks argument is not stored.
 */
package io.sentry

class p1_2 : q1_2.b_2, v3_2 {

    @JvmField
    val j: Any

    constructor(j: r1_2) {
        this.j = j
    }

    constructor(callbacks: io.sentry.android.fragment.c_2, j: androidx.fragment.app.r_2) {
        this.j = j
    }

    override fun b(): Any? {
        return (j as r1_2).n.m()
    }

    override fun c(target: t0_2) {
        val fragment = j as androidx.fragment.app.r_2
        // Prefer the canonical class name, fall back to the simple one
        val canonicalName = fragment.javaClass.canonicalName
        target.z(
            if (canonicalName != null) canonicalName else fragment.javaClass.simpleName
        )
    }
}
