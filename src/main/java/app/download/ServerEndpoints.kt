package app.download

/**
 * Where the game's developer files live on the device: the primary folder, and the folder it is
 * placed next to. Either is null while external storage is unavailable.
 */
interface ServerEndpoints {
    fun getPrimaryUrl(): String?

    fun getFallbackUrl(): String?
}
