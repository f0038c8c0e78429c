/*
 * Holds the lobby's fixed privacy policy address as a compile-time constant.
 */
package com.quadavex.ssom.lobby

object Constants {
    const val privacyPolicyUrl = "https://www.studio.example/privacy/"
}
