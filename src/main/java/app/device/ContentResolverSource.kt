/*
 * Returns the context's ContentResolver on invoke, wrapped so it can be passed to runWithTimeout.
 */
package app.device

import android.content.ContentResolver
import android.content.Context

class ContentResolverSource(private val ctx: Context) : () -> ContentResolver {
    override fun invoke(): ContentResolver {
        return ctx.contentResolver
    }
}
