/*
 * The fallback Environment2, used as EnvironmentProvider.DEFAULT_ENVIRONMENT: id "default", name
 * "Default", version 0 and settings built with null.
 */
package app.session

class DefaultEnvironment : Environment2() {

    private val id: String = "default"
    private val name: String = "Default"

    private val settings: EnvironmentSettings = EnvironmentSettings(null)

    override fun getId(): String = id

    override fun getName(): String = name

    override fun getSettings(): EnvironmentSettings = settings

    override fun getVersion(): Long = 0L

}
