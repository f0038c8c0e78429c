/*
 * Subclasses g_2, passing 0 to its constructor, and adds nothing else.
 */
package app.startup

import androidx.datastore.preferences.protobuf.g_2

class PrefsDefaultsC : g_2(0)
