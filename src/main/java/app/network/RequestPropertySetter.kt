/*
 * Callback that sets a header on connection, replacing any earlier values for that key.
 */
package app.network

import java.net.HttpURLConnection

public class RequestPropertySetter(public val connection: HttpURLConnection) : (String, String) -> Unit {
    public override fun invoke(key: String, values: String) {
        connection.setRequestProperty(key, values)
    }
}
