package app.util

import timber.log.Timber

fun Timber.a_2.logDebugCategory(category: LogCategory, message: String, vararg args: Any) {
    category.logDebug(message, *args)
}

/**
 * Member variants prefix the message with tag; the Timber category variants below use name
 * instead.
 */
fun LogCategory.logDebug(message: String, vararg args: Any) {
    Timber.a.b("[$tag] $message", *args)
}

/**
 * Prefixed with category.name, unlike logWarning, which uses tag.
 */
fun Timber.a_2.logWarningCategory(category: LogCategory, message: String, vararg args: Any) {
    Timber.a.c("[${category.name}] $message", *args)
}

fun LogCategory.logWarning(message: String, vararg args: Any) {
    Timber.a.j("[$tag] $message", *args)
}

fun Timber.a_2.logErrorCategory(category: LogCategory, e: Throwable?, message: String?, vararg args: Any) {
    Timber.a.e(e, "[${category.name}] $message", *args)
}

fun LogCategory.logError(e: Exception?, message: String?, vararg args: Any) {
    Timber.a.e(e, "[$tag] $message", *args)
}

fun Timber.a_2.logWtfCategory(category: LogCategory, e: Exception?, message: String?, vararg args: Any) {
    Timber.a.k(e, "[${category.name}] $message", *args)
}

fun Timber.a_2.logVerboseCategory(category: LogCategory, message: String, vararg args: Any) {
    category.logVerbose(message, *args)
}

/**
 * Inlining without lambda parameters raises a compiler warning, hence the suppression.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun LogCategory.logVerbose(message: String, vararg args: Any) {
    Timber.a.f("[$tag] $message", *args)
}

/**
 * Each level adds two tabs: indent(2, "x") gives four tabs then "x"; zero or negative gives "x"
 * alone.
 */
fun indent(indent: Int, value: String): String {
    return "\t\t".repeat(indent) + value
}
