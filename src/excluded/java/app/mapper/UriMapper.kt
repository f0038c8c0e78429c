/*
 * Maps an Android Uri to a DataSource by converting it to a string for UriFactory.fromUriString.
 */
package app.mapper

import android.net.Uri
import coil.viewtarget.RequestOptions
import source.DataSource
import uri.UriFactory

class UriMapper : Mapper<Uri, DataSource> {
    override fun map(data: Uri, options: RequestOptions): DataSource {
        return UriFactory.fromUriString(data.toString())
    }
}
