/*
 * Returns the view's volatile flow field as its result flow.
 */
package coil.viewtarget

import android.view.View
import `is`.l0_2
import `is`.m0_2

class ViewStateFlow(
    val view: View,
    @Volatile var flow: m0_2<ImageResult>,
) : ResultHolder {
    override fun resultFlow(): l0_2<ImageResult> = flow
}
