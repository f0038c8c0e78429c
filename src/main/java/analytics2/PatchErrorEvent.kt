package analytics2

/**
 * A failure of the game-data patch, logged under [eventName] with [params].
 */
sealed class PatchErrorEvent(val eventName: String, val params: Map<String, Any?> = emptyMap()) {
    class Failed(message: String) : PatchErrorEvent("patch_error", mapOf("message" to message))
    data object PatchFailed : PatchErrorEvent("patch_failed")
    data object NotEnoughSpace : PatchErrorEvent("patch_not_enough_space")
}
