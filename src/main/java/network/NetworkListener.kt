/*
 * Single-method callback with no arguments, so a lambda can implement it.
 */
package network

fun interface NetworkListener {
    fun notifyChanged()
}
