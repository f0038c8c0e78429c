package app.download

/**
 * Where the game's developer files live: a primary folder and the fallback it sits next to
 * (DevFilesStorage); either is null when storage is not available.
 */
interface ServerEndpoints {
    fun getPrimaryUrl(): String?
    fun getFallbackUrl(): String?
}
