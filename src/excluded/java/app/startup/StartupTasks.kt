/*
 * Holds three startup sources and, when constructed, sets up three lazy blocks. Each block runs
 * one read task under a timeout and then creates one of the PrefsDefaults classes.
 */
package app.startup

import dd.runWithTimeout
import app.device.ValueReadTask
import tc.StartupStatusSource
import tc.StartupTextSource
import tc.StartupValueSource
import tc.StatusReadTask
import tc.TextReadTask

class StartupTasks(
    val valueSource: StartupValueSource,
    val textSource: StartupTextSource,
    val statusSource: StartupStatusSource,
) {
    init {
        // The lazy values are created but never read.
        lazy {
            // The result of the value read is discarded, and an empty string stands in when it
            // fails.
            runWithTimeout(1000L, ValueReadTask(1, valueSource)).getOrDefault("")
            PrefsDefaultsB()
        }

        lazy {
            runWithTimeout(1000L, TextReadTask(textSource)).getOrDefault("")
            PrefsDefaultsA()
        }

        lazy {
            // The status read gets three seconds instead of one, and it falls back to null instead
            // of an empty string.
            runWithTimeout(3000L, StatusReadTask(0)).getOrNull()
            PrefsDefaultsC()
        }
    }
}
