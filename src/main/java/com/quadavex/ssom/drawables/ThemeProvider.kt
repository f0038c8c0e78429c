/*
 * Hands out one app-wide theme, which is always Theme2023Winter.
 */
package com.quadavex.ssom.drawables

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThemeProvider @Inject constructor() {
    val theme: Theme = Theme2023Winter
}
