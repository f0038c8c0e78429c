/*
 * Callable that sends PrivacyPolicyClicked to the wrapped block each time it is invoked.
 */
package lobby.discover

class BlockInvoker(val block: (DiscoverScreenEvent) -> Unit) : () -> Unit {

    override fun invoke() {
        block(DiscoverScreenEvent.PrivacyPolicyClicked)
    }
}
