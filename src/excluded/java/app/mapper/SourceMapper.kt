/*
 * Maps a Request2 to a DataSource by taking the string form of its value and passing it to
 * UriFactory.fromPath.
 */
package app.mapper

import coil.viewtarget.RequestOptions
import request.Request2
import source.DataSource
import uri.UriFactory

class SourceMapper : Mapper<Request2, DataSource> {
    override fun map(data: Request2, options: RequestOptions): DataSource {
        return UriFactory.fromPath(data.value.asString())
    }
}
