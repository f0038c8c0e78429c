/*
 * Stand-in for the game's servers. The real API gateway, proxy launcher, launcher-config host, patch
 * CDN and the older store and push hosts are not rebuilt: this is a plain HTTP server on 127.0.0.1
 * (a free port unless one is given) that answers the paths the app's Retrofit services declare, with
 * JSON shaped like the app's DTOs. Every answer is computed from the request and the small in-memory
 * state in StandInState (accounts, sessions, servers, offers, news, game versions...). The app reaches
 * it when its environment setting points at baseUrl; tests start and stop it, and the README's start
 * command runs main().
 */
package com.quadavex.ssom.standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A refused request: the status and the JSON body the stand-in answers with. */
class Refusal(val status: Int, val body: Any?) : RuntimeException("HTTP $status")

/** One request as the handlers see it. [base] is the stand-in's own address, taken from the request. */
class Call(
    val method: String,
    val path: List<String>,
    val query: Map<String, String>,
    val base: String,
    private val headers: com.sun.net.httpserver.Headers,
    private val body: String,
) {
    fun header(name: String): String? = headers.getFirst(name)

    /** The access token: "Authorization: Bearer x" (the gateway and proxy launcher) or "token: x" (the older hosts). */
    val accessToken: String?
        get() = header("Authorization")?.removePrefix("Bearer ")?.trim() ?: header("token")

    @Suppress("UNCHECKED_CAST")
    fun json(): Map<String, Any?> = (if (body.isBlank()) null else JSON.fromJson(body) as? Map<String, Any?>)
        ?: throw gatewayError(400, "invalid_body", "A JSON object body is required")

    @Suppress("UNCHECKED_CAST")
    fun jsonList(): List<Map<String, Any?>> = (if (body.isBlank()) null else JSON.fromJson(body) as? List<Map<String, Any?>>)
        ?: throw gatewayError(400, "invalid_body", "A JSON array body is required")
}

/** Bytes with a content type, for answers that are not JSON (game files, images, pages). */
class Raw(val bytes: ByteArray, val type: String)

private val JSON = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

/** A path pattern such as "launcher/login-queue/{hash}" and what answers it. */
internal class Route(val method: String, pattern: String, val handle: (Call, Map<String, String>) -> Any?) {
    private val parts = pattern.split("/")

    fun match(call: Call): Map<String, String>? {
        if (call.method != method || call.path.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(call.path)) {
            when {
                part.startsWith("{") -> params[part.trim('{', '}')] = segment
                part != segment -> return null
            }
        }
        return params
    }
}

class StandInServer(val state: StandInState = StandInState()) {
    private var server: HttpServer? = null

    /** The address the stand-in listens on, e.g. "http://127.0.0.1:41234" (no trailing slash). */
    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("The stand-in is not started")}"

    /** Base of the proxy launcher ("/proxy-launcher/") and API gateway ("/api-gateway/"), like EnvironmentConfig.loadBalancerUrl. */
    val loadBalancerUrl: String get() = baseUrl
    val launcherConfigUrl: String get() = "$baseUrl/launcher-config/"
    val patchingUrl: String get() = "$baseUrl/patch/"
    val websiteUrl: String get() = "$baseUrl/web/"
    val apiUrl: String get() = "$baseUrl/proxy-launcher/"
    val appieUrl: String get() = "$baseUrl/appie/"
    val pushUrl: String get() = "$baseUrl/push/"

    private val routes: Map<String, List<Route>> = mapOf(
        "proxy-launcher" to ProxyLauncherRoutes(state).routes(),
        "api-gateway" to GatewayRoutes(state).routes(),
        "launcher-config" to ConfigRoutes(state).routes(),
        "appie" to AppieRoutes(state).routes(),
        "push" to listOf(Route("POST", "add_device_token") { call, _ -> state.addDeviceToken(call.json()) }),
    )

    fun start(port: Int = 0): StandInServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val segments = uri.path.trim('/').split("/")
        val query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        val call = Call(exchange.requestMethod, segments.drop(1), query, "http://$host", exchange.requestHeaders, body)
        val (status, result) = try {
            200 to synchronized(state) {
                state.base = call.base
                dispatch(segments.first(), call)
            }
        } catch (refusal: Refusal) {
            refusal.status to refusal.body
        } catch (e: RuntimeException) {
            500 to mapOf("message" to e.toString())
        }
        val (bytes, type) = when (result) {
            is Raw -> result.bytes to result.type
            null -> ByteArray(0) to "application/json"
            else -> JSON.toJson(result).toByteArray() to "application/json; charset=utf-8"
        }
        exchange.responseHeaders.add("Content-Type", type)
        val code = if (status == 200 && bytes.isEmpty()) 204 else status
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(host: String, call: Call): Any? = when (host) {
        "patch" -> state.gameFiles.serve(call.path) ?: throw Refusal(404, null)
        "media" -> call.path.joinToString("/").takeIf { it.endsWith(".png") }?.let { Raw(Images.png(it), "image/png") }
            ?: throw Refusal(404, null)
        "web" -> Raw("<html><body><p>Stand-in page for /${call.path.joinToString("/")}</p></body></html>".toByteArray(), "text/html")
        else -> {
            val route = routes[host].orEmpty().firstOrNull { it.match(call) != null }
                ?: throw Refusal(404, mapOf("message" to "No such path"))
            route.handle(call, route.match(call)!!)
        }
    }

    // Controls for tests and the command line; each changes the state the answers are computed from.

    /** Adds a registered adult account that can sign in with [email] and [password]; returns its id. */
    fun addAccount(email: String, password: String, age: Int = 20, country: String = "SE"): Long =
        synchronized(state) { state.addAccount(email, password, age, country) }

    /** A voucher code that redeems for star coins, Star Rider days or both, until [expiresAt] (epoch ms) if given. */
    fun addVoucher(code: String, starCoins: Int = 0, starRiderDays: Int = 0, uses: Int = 1, expiresAt: Long? = null) =
        synchronized(state) { state.vouchers[code] = Voucher(code, starCoins, starRiderDays, uses, expiresAt) }

    /** Launchers older than [version] are told an app update is required (message code 110); null lifts it. */
    fun requireLauncherVersion(version: String?) = synchronized(state) { state.requiredLauncherVersion = version }

    /** Marks a game server as being updated (not ready to play, message code 310). */
    fun setServerUpdating(serverId: Int, updating: Boolean) =
        synchronized(state) { state.servers.first { it.id == serverId }.updateInProgress = updating }

    /** Puts the game in maintenance with a crisis message code, or lifts it with null. */
    fun setMaintenance(crisisMessage: Int?) = synchronized(state) { state.crisisMessage = crisisMessage }

    /** How many players wait in the login queue ahead of the next one to join. */
    fun setLoginQueue(playersAhead: Int) = synchronized(state) { state.playersQueued = playersAhead }

    /** Closes the login queue: a join is refused. */
    fun closeLoginQueue() = synchronized(state) { state.loginQueueOpen = false }

    /** The next [count] login queue status polls fail, as a dropped connection's would. */
    fun failLoginQueuePolls(count: Int) = synchronized(state) { state.queuePollFailures = count }

    /** Bans the account until [until] (epoch ms), or for good when null. */
    fun ban(email: String, until: Long? = null) = synchronized(state) { state.account(email).ban(until) }

    /** Schedules the account for deletion in 30 days, as the account web page would. */
    fun scheduleDeletion(email: String) = synchronized(state) { state.account(email).scheduledDeletionAt = state.now() + 30 * DAY }

    /** The guardian of a minor account approves it (the mail link a parent follows). */
    fun approveByGuardian(email: String) = synchronized(state) { state.approveByGuardian(state.account(email)) }

    /** The store confirms that [purchaseToken] paid for [productId]; receipts with other tokens are refused. */
    fun confirmStorePurchase(purchaseToken: String, productId: String) =
        synchronized(state) { state.storePurchases[purchaseToken] = productId }

    /** Publishes a game version with its files (path under the game folder, e.g. "/Content/a.dat", to content). */
    fun publishGameVersion(version: String, files: Map<String, ByteArray>) =
        synchronized(state) { state.gameFiles.publish(version, files) }

    /** The character creation page (opened with [accessToken]) is submitted: the account gets its character. */
    fun createCharacterOnWebPage(accessToken: String, firstName: String, lastName: String) = synchronized(state) {
        val session = state.sessions[accessToken] ?: throw IllegalArgumentException("No session for the page's token")
        state.accounts.first { it.id == session.accountId }.character = PlayerCharacter(firstName, lastName, state.now())
    }

    /** The token of the last verification mail sent to [email] (tests stand in for the mailbox). */
    fun verificationToken(email: String): String? = synchronized(state) { state.account(email).verifyToken }

    /** Moves the stand-in's clock forward, for cooldowns and expiry. */
    fun advanceTime(millis: Long) = synchronized(state) { state.clockOffset += millis }

    companion object {
        /** Starts the stand-in (on the port given as the first argument, else a free one) and prints its addresses. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("Game servers stand-in listening on ${server.baseUrl}")
            println("  load balancer (proxy launcher, API gateway): ${server.loadBalancerUrl}")
            println("  launcher config: ${server.launcherConfigUrl}")
            println("  patch CDN: ${server.patchingUrl}")
            println("  website: ${server.websiteUrl}  store: ${server.appieUrl}  push: ${server.pushUrl}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
