/*
 * Passes a new e_2 to the body's a inside use, which closes the body, and returns that e_2.
 */
package app.net

import qb.s_2
import ss.e_2

internal suspend fun s_2.readBuffer(): e_2 {
    return use { body ->
        val buffer = e_2()
        body.a(buffer)
        buffer
    }
}
