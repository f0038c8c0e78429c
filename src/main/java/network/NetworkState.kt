/*
 * Network status as a sealed hierarchy, where Connected splits into Wifi and OtherNetwork; the
 * toString overrides give the labels shown in log messages.
 */
package network

sealed class NetworkState {
    sealed class Connected : NetworkState() {
        data object Wifi : Connected() {
            override fun toString() = "Connected.Wifi"
        }

        data object OtherNetwork : Connected() {
            override fun toString() = "Connected.OtherNetwork"
        }
    }

    data object Disconnected : NetworkState() {
        override fun toString() = "Disconnected"
    }
}
