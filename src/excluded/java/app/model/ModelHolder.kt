/*
 * Keeps Model.instance in a property that is read when ModelHolder is first initialized.
 */
package app.model

import app.data.Model

object ModelHolder {
    val model: Model = Model.instance
}
