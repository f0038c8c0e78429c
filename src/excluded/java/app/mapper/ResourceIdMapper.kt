/*
 * Turns an Android resource id into a DataSource, returning null when the id does not resolve to a
 * resource in the options' context.
 */
package app.mapper

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import coil.viewtarget.RequestOptions
import source.DataSource
import uri.UriFactory

class ResourceIdMapper : Mapper<Int, DataSource> {
    override fun map(data: Int, options: RequestOptions): DataSource? {
        val context = options.context
        // A missing id throws Resources.NotFoundException, which counts as not existing rather
        // than failing the map.
        val existsResource = try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
        return if (existsResource) {
            UriFactory.fromUriString("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$data")
        } else {
            null
        }
    }
}
