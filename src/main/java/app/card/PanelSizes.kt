/*
 * Holds one shared panel width, stored as a plain Float.
 */
package app.card

object PanelSizes {
    val panelWidth = 80f
}
