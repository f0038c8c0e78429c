/*
 * Maps a String to a DataSource by handing it unchanged to UriFactory.fromUriString.
 */
package app.mapper

import coil.viewtarget.RequestOptions
import source.DataSource
import uri.UriFactory

class StringMapper : Mapper<String, DataSource> {
    override fun map(data: String, options: RequestOptions): DataSource {
        return UriFactory.fromUriString(data)
    }
}
