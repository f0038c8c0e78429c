package zenbetor.ui.store

/** The two actions of an offer card: the main button (buy or claim) and the secondary one (details). */
interface GarlaDorCallbacks {
    fun onPrimary()
    fun onSecondary()
}
