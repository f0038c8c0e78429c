/*
 * Thin Timber wrappers that put the category in brackets before each message and pass the args
 * through. LogCategory extensions print tag, while the Timber.Forest warning, error and wtf forms
 * print name; the Forest debug and verbose forms delegate to the extensions and so print tag.
 */
package app.util

import timber.log.Timber

fun Timber.Forest.logDebugCategory(category: LogCategory, message: String, vararg args: Any) {
    category.logDebug(message, *args)
}

fun LogCategory.logDebug(message: String, vararg args: Any) {
    Timber.d("[$tag] $message", *args)
}

fun Timber.Forest.logWarningCategory(category: LogCategory, message: String, vararg args: Any) {
    Timber.w("[${category.name}] $message", *args)
}

fun LogCategory.logWarning(message: String, vararg args: Any) {
    Timber.w("[$tag] $message", *args)
}

fun Timber.Forest.logErrorCategory(category: LogCategory, e: Throwable?, message: String?, vararg args: Any) {
    Timber.e(e, "[${category.name}] $message", *args)
}

fun LogCategory.logError(e: Exception?, message: String?, vararg args: Any) {
    Timber.e(e, "[$tag] $message", *args)
}

fun Timber.Forest.logWtfCategory(category: LogCategory, e: Exception?, message: String?, vararg args: Any) {
    Timber.wtf(e, "[${category.name}] $message", *args)
}

fun Timber.Forest.logVerboseCategory(category: LogCategory, message: String, vararg args: Any) {
    category.logVerbose(message, *args)
}

@Suppress("NOTHING_TO_INLINE")
inline fun LogCategory.logVerbose(message: String, vararg args: Any) {
    Timber.v("[$tag] $message", *args)
}

/**
 * Two tabs per level, negatives clamped to zero: indent(2, "x") gives four tabs then x, and
 * indent(-1, "x") gives just x.
 */
fun indent(indent: Int, value: String): String {
    return "\t\t".repeat(indent.coerceAtLeast(0)) + value
}


/** Top-level forms, as the callers write them: `logDebug(LogCategory.X, "...")`. */
@JvmName("logDebugIn")
fun logDebug(category: LogCategory, message: String, vararg args: Any) = category.logDebug(message, *args)

/**
 * Each top-level form and its LogCategory extension compile to the same JVM signature, so the
 * top-level one needs its own JVM name.
 */
@JvmName("logWarningIn")
fun logWarning(category: LogCategory, message: String, vararg args: Any) = category.logWarning(message, *args)

/**
 * Taking Throwable rather than the extension's Exception gives a distinct JVM signature, so no
 * rename is needed; going through the Forest form, it prints category.name.
 */
fun logError(category: LogCategory, e: Throwable?, message: String?, vararg args: Any) =
    Timber.Forest.logErrorCategory(category, e, message, *args)

@JvmName("logVerboseIn")
fun logVerbose(category: LogCategory, message: String, vararg args: Any) = category.logVerbose(message, *args)
