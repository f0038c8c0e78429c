/*
 * Base type for an environment, which gives its id, name, version and settings.
 */
package app.session

abstract class Environment2 {

    abstract fun getSettings(): EnvironmentSettings
    abstract fun getId(): String
    abstract fun getName(): String
    abstract fun getVersion(): Long
}
