/*
 * IOException that records the zip path and wraps the underlying IOException as its cause.
 */
package patch

import java.io.IOException

class UnzipException(
    val zipPath: String,
    override val cause: IOException
) : IOException("Failed to unzip file", cause)
