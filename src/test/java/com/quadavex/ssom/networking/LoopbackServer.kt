package com.quadavex.ssom.networking

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A loopback HTTP server for the tests: answers each "METHOD /path" (the path as sent, not
 * decoded) from [routes] (404 when none) and records every request it saw.
 */
class LoopbackServer : AutoCloseable {
    class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    val routes = HashMap<String, () -> Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<Request>()
    /**
     * Port 0 takes any free port and a backlog of 0 takes the system default; the server starts
     * inside apply, so it already listens once the constructor returns.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val request = Request(
                exchange.requestMethod, exchange.requestURI.rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: ""), headers,
                exchange.requestBody.readBytes().decodeToString(),
            )
            requests += request
            // The recorded path keeps the query, but the lookup drops it: "GET /a?x=1" is answered
            // by the route "GET /a".
            val (status, body) = routes["${request.method} ${exchange.requestURI.rawPath}"]?.invoke() ?: (404 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer that no body follows, which is what an empty body
            // needs.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /**
     * The latest matching request; throws NoSuchElementException when none matches.
     */
    fun last(pathPrefix: String): Request = requests.last { it.path.startsWith(pathPrefix) }

    override fun close() = server.stop(0)
}
