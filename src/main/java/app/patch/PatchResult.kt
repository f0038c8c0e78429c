/*
 * Patch outcome; index and name are constructor-only, so only isPatched remains readable.
 */
package app.patch

class PatchResult(
    index: Int,
    name: String?,
    val isPatched: Boolean
)
