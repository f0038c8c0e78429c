/*
 * Click callback that passes one fixed button state to block and does nothing when block is null.
 */
package ui.update

class BoundCallback(val block: ((UpdateButtonState) -> Unit)?, val arg: UpdateButtonState) : () -> Unit {

    override fun invoke() {
        block?.invoke(arg)
    }
}
