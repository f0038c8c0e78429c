/*
 * Plays one of three roles, chosen by constructor: a string lookup over an app's Resources, a
 * logger that forwards to an inner logger only when options allow, or a locked front for an o_2
 * map. Fields a and b hold different types in each role, and every method casts them, so only the
 * methods matching the constructor used will work.
 */
package io.sentry

import android.content.Context
import android.content.res.Resources
import com.singular.sdk.R

class p_2 : n0_2 {

    @JvmField
    val a: Any
    @JvmField
    val b: Any?

    constructor(context: Context) {
        pe.m_2.f(context)
        val resources = context.resources
        a = resources
        // The package name comes from a known resource id, so f resolves names in the package that
        // owns that resource.
        b = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(options: b7_2, logger: n0_2?) {
        this.a = options
        // logger may be null; then a, b and c do nothing.
        this.b = logger
    }

    constructor(items: o_2) {
        this.a = items
        // The new Any() is the lock that e, g and h synchronize on, so all access to the map
        // through this wrapper is serialized.
        this.b = Any()
    }


    override fun a(logLevel: l6_2?, throwable: Throwable?, message: String?, vararg args: Any?) {
        val logger = b as n0_2?
        if (logger != null && d(logLevel)) {
            logger.a(logLevel, throwable, message, *args)
        }
    }

    override fun b(logLevel: l6_2?, message: String?, throwable: Throwable?) {
        val logger = b as n0_2?
        if (logger != null && d(logLevel)) {
            logger.b(logLevel, message, throwable)
        }
    }

    override fun c(logLevel: l6_2?, message: String?, vararg args: Any?) {
        val logger = b as n0_2?
        if (logger != null && d(logLevel)) {
            logger.c(logLevel, message, *args)
        }
    }

    override fun d(logLevel: l6_2?): Boolean {
        val options = a as b7_2
        val diagnosticLevel = options.diagnosticLevel
        // Passes only when the level is non-null, debug is on, and the level's ordinal is at least
        // the diagnostic level's. Any level earlier in the enum than the diagnostic level is
        // dropped.
        return logLevel != null && options.isDebug && logLevel.ordinal >=
                diagnosticLevel.ordinal
    }

    fun e(id: cb.v_2): Boolean {
        return synchronized(b!!) {
            ((a as o_2).a as LinkedHashMap<cb.v_2, va.v_2>).containsKey(id)
        }
    }

    // Looks up a string resource by name, null when it does not exist
    fun f(name: String): String? {
        val packageName = b as String?
        val resources = a as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 for an unknown name, which is mapped to null.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    fun g(id: cb.v_2): va.v_2? {
        return synchronized(b!!) {
            (a as o_2).c(id)
        }
    }

    fun h(id: cb.v_2): va.v_2 {
        return synchronized(b!!) {
            (a as o_2).d(id)
        }
    }
}
