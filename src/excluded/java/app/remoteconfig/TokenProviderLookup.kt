/*
 * Passes each String key to b on the provider's config instance and returns b's nullable result.
 */
package app.remoteconfig

class TokenProviderLookup(private val provider: RemoteConfigSource) : Function1<String, String?> {
    override fun invoke(p1: String): String? {
        return provider.getConfigInstance().b(p1)
    }
}
