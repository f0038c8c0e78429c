package app.remoteconfig

/**
 * lazyInit copies values on first read; later changes to values never appear in it.
 */
internal class ConfigState {
    val values = HashMap<String, Any>()
    var activated: Boolean = false
    val lazyInit by lazy {
        values.toMap()
    }
}
