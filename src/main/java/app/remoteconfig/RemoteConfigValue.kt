/*
 * Holds one configuration read and decides which source wins when value is requested.
 */
package app.remoteconfig

import app.settings.DefaultValueKey
import patcher.flow.TaggedEntry

/**
 * A remote/local configuration value exposed via delegated properties.
 */
class RemoteConfigValue<T>(
    override val label: String,
    private val remoteValue: T,
    override val key: String,
    private val defaultValue: T,
    private val hasPreference: Boolean,
    private val preferenceValue: T?,
    override val source: DefaultValueKey<T>?
) : TaggedEntry<T> {

    /**
     * A stored false wins over a remote true; if hasPreference is set but preferenceValue is null,
     * the default is returned instead of the remote value.
     */
    override val value: T
        get() = if (hasPreference) preferenceValue ?: defaultValue else remoteValue
}
