/*
 * Two states telling whether login is currently waiting in a queue.
 */
package com.quadavex.ssom.navigation.data

sealed class LoginQueueState {
    object Queueing : LoginQueueState()
    object NotQueuing : LoginQueueState()
}
