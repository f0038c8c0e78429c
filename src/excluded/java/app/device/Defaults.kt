/*
 * Holds a zero value; loading it also initializes ProductCache.
 */
package app.device

object Defaults {
    val value: Int = 0

    init {
        val productCache: ProductCache = ProductCache.instance
        productCache.store.javaClass
    }
}
