/*
 * Five states of a registration request. Only Error carries data, a message that may be null. The
 * other four are singletons, compared by identity.
 */
package app.account

sealed class RegisterResult {
    object Idle : RegisterResult()
    object Loading : RegisterResult()
    object Success : RegisterResult()
    data class Error(val message: String?) : RegisterResult()
    object Empty: RegisterResult()
}
