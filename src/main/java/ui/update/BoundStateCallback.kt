/*
 * Click callback that passes one fixed UpdateState to block and does nothing when block is null.
 */
package ui.update

class BoundStateCallback(val block: ((UpdateState) -> Unit)?, val arg: UpdateState) : () -> Unit {

    override fun invoke() {
        block?.invoke(arg)
    }
}
