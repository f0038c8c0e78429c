/*
 * Pairs a device-info collector with startup tasks, and joins property values into one encoded
 * string.
 */
package app.device

import app.startup.StartupTasks
import deviceinfo.DeviceInfo
import deviceinfo.DeviceProperty
import encoding.ValueSink

class DeviceInfoHolder(val collector: DeviceInfo, startupTasks: StartupTasks) {
    class ValueExtractor : (DeviceProperty) -> CharSequence {
        override fun invoke(property: DeviceProperty): CharSequence {
            return property.value()
        }

        companion object {
            val instance: ValueExtractor = ValueExtractor()
        }
    }

    companion object {
        /**
         * Each property's value() is concatenated with no separator, so "ab" and "cd" become
         * "abcd", and the result is then passed to sink.encode.
         */
        fun joinValues(sink: ValueSink, list: List<DeviceProperty>): String {
            return sink.encode(list.joinToString("", transform = ValueExtractor.instance))
        }
    }
}
