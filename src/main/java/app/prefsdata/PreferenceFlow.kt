/*
 * Turns a Preferences flow into a flow of one key's values. Each collection wraps the downstream
 * collector, so every upstream snapshot emits either the stored value or the key's default.
 * Nothing is filtered out, so the same value is emitted again whenever upstream emits, even if
 * this key did not change.
 */
package app.prefsdata

import androidx.datastore.preferences.core.Preferences
import app.settings.DefaultValueKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlow(
    private val source: Flow<Preferences>,
    private val key: DefaultValueKey<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PreferenceFlowCollector(collector, key))
    }

    // Maps each preferences snapshot to the key's value, or its default when unset.
    private class PreferenceFlowCollector(
        private val collector: FlowCollector<Any?>,
        private val key: DefaultValueKey<Any>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[key.key] ?: key.default)
        }
    }
}
