/*
 * Pairs a button label with the callback run when that button is clicked.
 */
package com.quadavex.ssom.messagedialog

import com.google.android.material.button.MaterialButton

class ButtonSetUp(
    val text: String,
    val clickCallback: (MaterialButton, MessageDialog) -> Unit
)
