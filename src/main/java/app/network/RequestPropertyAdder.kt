/*
 * Callback that adds a header to connection, keeping any earlier values for that key.
 */
package app.network

import java.net.HttpURLConnection

public class RequestPropertyAdder(public val connection: HttpURLConnection) : (String, String) -> Unit {
    public override fun invoke(key: String, value: String) {
        connection.addRequestProperty(key, value)
    }
}
