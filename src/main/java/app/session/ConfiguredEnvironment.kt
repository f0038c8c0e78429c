/*
 * An Environment2 whose id, name, version and settings are fixed when it is built; each getter
 * returns its value unchanged.
 */
package app.session

class ConfiguredEnvironment(
    private val id: String,
    private val name: String,
    private val version: Long,
    private val settings: EnvironmentSettings
) : Environment2() {

    override fun getId(): String = id

    override fun getName(): String = name

    override fun getVersion(): Long = version

    override fun getSettings(): EnvironmentSettings = settings
}
