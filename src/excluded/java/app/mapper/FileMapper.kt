/*
 * Maps a File to a DataSource by passing its path to UriFactory.fromPath.
 */
package app.mapper

import coil.viewtarget.RequestOptions
import source.DataSource
import uri.UriFactory
import java.io.File

class FileMapper : Mapper<File, DataSource> {
    override fun map(data: File, options: RequestOptions): DataSource {
        return UriFactory.fromPath(data.path)
    }
}
