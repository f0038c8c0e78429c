/*
 * Receives the previously selected model and the newly tapped one, which may be the same object.
 */
package com.quadavex.ssom.environnmentselector

fun interface SelectionChangedInterface {
    fun onNewItemSelected(oldSelection: EnvironmentModel, newSelection: EnvironmentModel)
}
