package app.session

/** The logged-in account's id, 0 when no one is logged in. */
interface AccountIdProvider {
    fun getAccountId(): Long
}
