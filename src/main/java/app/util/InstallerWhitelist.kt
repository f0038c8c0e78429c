/*
 * Single-entry list of installer package names, holding only com.android.vending.
 */
package app.util

object InstallerWhitelist {
    val installerPackages = listOf("com.android.vending")
}
