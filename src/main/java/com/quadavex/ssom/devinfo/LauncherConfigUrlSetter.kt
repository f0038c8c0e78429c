/*
 * Builds a callback that writes each string it receives into the given Compose state.
 */
package com.quadavex.ssom.devinfo

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun LauncherConfigUrlSetter(launcherConfigUrlState: MutableState<String>): (String) -> Unit =
    { launcherConfigUrlState.value = it }
