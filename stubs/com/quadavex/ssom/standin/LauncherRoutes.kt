/*
 * Stand-in for the game's servers: the proxy launcher ("/proxy-launcher/launcher/..."), the
 * launcher-config host ("/launcher-config/...") and the older store host ("/appie/..."), as
 * ProxyLauncherService, LoginQueueService, NewsService, AuthService, LauncherApi, ConfigService and
 * AppieService declare them. Answers are computed from StandInState; launcher refusals carry the
 * launcher's error body ({success: false, errorCode}) with the codes the app maps (410 banned,
 * 430/431 parental consent).
 */
package com.quadavex.ssom.standin

private const val LIMITED_ACCOUNT_DAYS = 89
private const val LOGIN_STATE_TIMEOUT_SECONDS = 120

private fun launcherError(status: Int, errorCode: Int) = Refusal(status, mapOf("success" to false, "errorCode" to errorCode))

/** Compares dotted versions number by number; "1.10" is newer than "1.9". */
fun compareVersions(a: String, b: String): Int {
    val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
    return (0 until maxOf(x.size, y.size)).map { (x.getOrElse(it) { 0 }).compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
}

internal class ProxyLauncherRoutes(private val state: StandInState) {
    fun routes() = listOf(
        Route("POST", "launcher/auth/initialize") { call, _ -> initialize(call) },
        Route("POST", "launcher/0.1/auth") { call, _ -> initialize(call) },
        Route("POST", "launcher/auth/change-password/launcher_android") { call, _ -> changePassword(state.accountOf(call), call.json()) },
        Route("POST", "launcher/login-queue/v2/android/launcher_android") { call, _ -> join(state.session(call)) },
        Route("POST", "launcher/login-queue") { call, _ -> join(byHash(call.json().string("launcher_hash"))) },
        Route("GET", "launcher/login-queue/{hash}") { call, p -> status(queueSession(call, p.getValue("hash"))) },
        Route("DELETE", "launcher/login-queue/{hash}") { call, p -> leave(queueSession(call, p.getValue("hash"))) },
        Route("GET", "launcher/game-server/launcher_android") { call, _ -> gameServer(state.accountOf(call)) },
        Route("GET", "launcher/game-server/is-ready-to-play/{platform}/{version}/launcher_android") { call, p ->
            readyToPlay(state.accountOf(call), p.getValue("version"))
        },
        Route("GET", "launcher/config") { _, _ -> config() },
        Route("GET", "launcher/locale") { call, _ -> locale(call.query["countryCode"]) },
        Route("GET", "launcher/theme") { _, _ -> Content.theme(state) },
        Route("GET", "launcher/news/android") { call, _ ->
            Content.news(state, call.query["languageCode"], call.query["first"]?.toInt() ?: 10, call.query["skip"]?.toInt() ?: 0)
        },
        Route("GET", "launcher/media/android/discovery") { call, _ -> Content.media(state, call.query["first"]?.toInt() ?: 10) },
        Route("GET", "launcher/survey/android/launcher_android") { call, _ -> Content.surveys(state, call.query["languageCode"]) },
        Route("POST", "launcher/feedback/android/launcher_android") { call, _ -> feedback(state.accountOf(call), call.json()) },
    )

    /** The launcher's sign-in with an access token: refuses banned and unapproved minor accounts, else answers AuthResponse. */
    private fun initialize(call: Call): Map<String, Any?> {
        val session = state.session(call)
        val account = state.accounts.first { it.id == session.accountId }
        call.json()
        val now = state.now()
        // A temporary account has no character yet: it goes on to registration, not to consent checks.
        val unapprovedMinor = state.isMinor(account) && !account.parentApproved && account.character != null
        when {
            account.isBanned(now) -> throw launcherError(400, 410)
            unapprovedMinor && account.parentEmail == null -> throw launcherError(400, 431)
            unapprovedMinor && now > account.createdAt + LIMITED_ACCOUNT_DAYS * DAY -> throw launcherError(400, 430)
        }
        val (code, level) = state.playerType(account)
        return mapOf(
            "success" to true, "errorCode" to null, "created" to iso(account.createdAt), "accountId" to account.id,
            "refreshToken" to session.refreshToken, "ahData" to null, "loggedIntoAppie" to false, "isMinor" to state.isMinor(account),
            "parentEmail" to account.parentEmail, "isVerified" to account.verified,
            "regionId" to state.servers.first { it.id == account.serverId }.regionId, "outputCode" to code, "subscriptionLevel" to level,
            "metricsGroups" to "group-${account.id % 4}",
            "character" to account.character?.let { mapOf("firstName" to it.firstName, "lastName" to it.lastName) },
            // 100: the account has no character yet, so the launcher goes on to make one.
            "messageCode" to if (account.character == null) 100 else 0,
            "email" to account.email, "scheduledDeletionAt" to iso(account.scheduledDeletionAt),
            "permanentlyBanned" to account.bannedPermanently, "launcherHash" to session.launcherHash,
            "privacyPolicyChangeDate" to null,
        )
    }

    private fun changePassword(account: Account, body: Map<String, Any?>): Map<String, Any?> {
        fun refuse(status: Int, code: String): Nothing = throw Refusal(status, mapOf("success" to false, "errorCode" to code, "message" to code))
        val newPassword = body.string("newPassword")
        when {
            account.password == null -> refuse(400, "no_password")
            // 403 is what the app shows as a wrong current password.
            account.password != body.string("oldPassword") -> refuse(403, "wrong_password")
            newPassword != body.string("newPasswordConfirm") -> refuse(400, "password_mismatch")
            newPassword.length < 6 -> refuse(400, "password_too_short")
        }
        account.password = newPassword
        account.updatedAt = state.now()
        return mapOf("success" to true)
    }

    // Login queue: the players ahead when joining, one of them getting in at each status poll.

    private fun byHash(hash: String) = state.sessions.values.firstOrNull { it.launcherHash == hash }
        ?: throw launcherError(404, 404)

    private fun queueSession(call: Call, hash: String) = if (hash == "launcher_android") state.session(call) else byHash(hash)

    private fun join(session: Session): Map<String, Any?> {
        if (!state.loginQueueOpen) throw launcherError(503, 503)
        // A spot that got through is used up: the next join queues again.
        val spot = session.queueSpot?.takeIf { it.ahead > 0 } ?: QueueSpot(newId(), state.playersQueued).also { session.queueSpot = it }
        return mapOf(
            "success" to true, "passedTheQueue" to (spot.ahead == 0), "queueToken" to spot.token,
            "loginStateTimeout" to LOGIN_STATE_TIMEOUT_SECONDS, "queuePosition" to if (spot.ahead == 0) null else spot.ahead,
        )
    }

    private fun status(session: Session): Map<String, Any?> {
        if (state.queuePollFailures > 0) {
            state.queuePollFailures--
            throw launcherError(503, 503)
        }
        val spot = session.queueSpot ?: return mapOf("success" to false, "passedTheQueue" to false, "queuePosition" to 0)
        spot.ahead = (spot.ahead - 1).coerceAtLeast(0)
        return mapOf("success" to true, "passedTheQueue" to (spot.ahead == 0), "queuePosition" to spot.ahead)
    }

    private fun leave(session: Session): Map<String, Any?> =
        mapOf("success" to (session.queueSpot != null)).also { session.queueSpot = null }

    // Game server, readiness and configuration

    private fun gameServer(account: Account): Map<String, Any?> {
        val server = state.servers.first { it.id == account.serverId }
        return mapOf(
            "id" to server.id, "regionId" to server.regionId, "name" to server.name, "friendlyName" to server.friendlyName,
            "online" to server.online, "updateInProgress" to server.updateInProgress,
            "iconUrl" to "${state.base}/media/server-${server.id}.png", "messageCode" to (state.crisisMessage ?: 0),
            "gameVersion" to state.gameFiles.latest,
        )
    }

    private fun readyToPlay(account: Account, launcherVersion: String): Map<String, Any?> {
        val server = state.servers.first { it.id == account.serverId }
        val required = state.requiredLauncherVersion
        val code = when {
            required != null && compareVersions(launcherVersion, required) < 0 -> 110
            server.updateInProgress || !server.online -> 310
            else -> state.crisisMessage ?: 0
        }
        return mapOf("isReadyToPlay" to (code == 0), "messageCode" to code)
    }

    private fun config() = mapOf(
        "serversEnabled" to state.servers.any { it.online }, "maintenanceMode" to (state.crisisMessage != null),
        "crisisMessage" to state.crisisMessage, "multiRegionEnabled" to true, "remoteContentEnabled" to true,
        "gameFilesVerificationEnabled" to true, "offersEnabled" to true, "transactionsEnabled" to true, "newsEnabled" to true,
        "disableStudioNetwork" to false,
        "systemRequirements" to mapOf(
            "ios" to null,
            "android" to mapOf("date" to iso(state.startedAt), "minVersion" to state.requiredLauncherVersion),
        ),
        "mobileTheme" to "autumn", "environment" to "standin", "metricsUrl" to "${state.base}/metrics/",
        "gameFilesEndpoint" to "${state.base}/patch/", "webSocketEndpoint" to state.base.replace("http", "ws") + "/socket",
        "messageCode" to (state.crisisMessage ?: 0),
    )

    private fun locale(countryCode: String?): Map<String, Any?> {
        val country = if (countryCode == null) state.country("US")!! else state.country(countryCode)
            ?: throw gatewayError(404, "country_not_found", "Unknown country $countryCode")
        return mapOf(
            "countryCode" to country.code, "regionId" to country.regionId, "timezone" to country.timezone,
            "coppaAge" to country.coppaAge, "currency" to country.currency,
        )
    }

    private fun feedback(account: Account, body: Map<String, Any?>): Any? {
        val text = body.string("feedback")
        if (text.isBlank()) throw gatewayError(400, "empty_feedback", "Feedback is empty")
        state.feedback += mapOf("account_id" to account.id, "feedback" to text, "metadata" to body["metadata"])
        return null
    }
}

/** The launcher-config host: release config, notification schedule, feature flags and per-version redirects. */
internal class ConfigRoutes(private val state: StandInState) {
    private val environments = setOf("prod", "test", "beta", "stage", "local")

    fun routes() = listOf(
        Route("GET", "ssom/{file}") { _, p ->
            // "sso-mobile-config-{version}.android.json": which environment that launcher version uses (none here).
            Regex("sso-mobile-config-(.+)\\.android\\.json").matchEntire(p.getValue("file")) ?: throw Refusal(404, null)
            mapOf("environment" to null)
        },
        Route("GET", "{environment}/{file}") { _, p ->
            if (p["environment"] !in environments) throw Refusal(404, null)
            when (p["file"]) {
                "sso-launcher-release-config.json" -> mapOf(
                    "version" to state.gameFiles.latest,
                    "regions" to state.servers.map { it.regionId }.distinct().associate { it.toString() to mapOf("version" to state.gameFiles.latest) },
                )
                "ssom-environment-notifications.json" -> Content.notificationSchedule(state)
                "ssom-environment-config.json" -> mapOf(
                    "registration_enabled" to state.registrationEnabled, "maintenance" to (state.crisisMessage != null),
                    "servers_enabled" to state.servers.any { it.online },
                )
                else -> throw Refusal(404, null)
            }
        },
    )
}

/** The older store host, on the same accounts and offers as the gateway. */
internal class AppieRoutes(private val state: StandInState) {
    private val gateway = GatewayRoutes(state)

    fun routes() = listOf(
        Route("POST", "1.1/auth") { call, _ -> auth(call.json()) },
        Route("GET", "1.0/coins") { call, _ -> mapOf("success" to true, "data" to null, "star_coins" to state.accountOf(call).starCoins) },
        Route("GET", "1.1/offers_by_currency") { call, _ ->
            mapOf("success" to true, "starcoins_multiplier" to "1", "offers" to offers(state.accountOf(call), call.query))
        },
        Route("GET", "2.0/offers_public") { call, _ -> mapOf("success" to true, "offers" to offers(null, call.query)) },
        Route("GET", "2.0/offers_private") { call, _ -> mapOf("success" to true, "offers" to offers(state.accountOf(call), call.query)) },
        Route("POST", "1.2/receipt") { call, _ -> receipt(state.accountOf(call), call.json()) },
    )

    private fun auth(body: Map<String, Any?>): Map<String, Any?> {
        val account = try {
            state.checkPassword(body.string("email"), body.string("password"))
        } catch (refusal: Refusal) {
            throw Refusal(refusal.status, mapOf("success" to false, "error_code" to refusal.status))
        }
        val coinsThisWeek = account.payments.filter { it.createdAt > state.now() - 7 * DAY }.sumOf { it.offer.starCoins }
        return mapOf(
            "success" to true, "token" to state.openSession(account).accessToken, "character_id" to account.id.toString(),
            "output_code" to state.playerType(account).first, "next_billing_date" to iso(account.starRiderUntil),
            "star_coins_multiplier" to "1", "weekly_sc_cap" to 5000L, "remaining_sc_cap" to (5000L - coinsThisWeek).coerceAtLeast(0),
            "account_id" to account.id, "data" to null, "error_code" to null,
        )
    }

    private fun offers(account: Account?, query: Map<String, String>) =
        (if (account == null) state.offers else gateway.purchasable(account)).map { gateway.offerJson(account, it, query) }

    /** Payload is a JSON string whose "json" is the store's purchase JSON; its token must be one the store confirmed. */
    @Suppress("UNCHECKED_CAST")
    private fun receipt(account: Account, body: Map<String, Any?>): Map<String, Any?> {
        val json = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java)
        val receipt = body.obj("receipt") ?: throw gatewayError(400, "invalid_receipt", "receipt is required")
        val payload = runCatching { json.fromJson(receipt.string("Payload")) as Map<String, Any?> }.getOrNull()
        val purchase = runCatching { json.fromJson(payload!!.string("json")) as Map<String, Any?> }.getOrNull()
        val token = purchase?.get("purchaseToken") as? String
        val productId = body.string("product_id")
        if (token == null || state.storePurchases[token] != productId) {
            throw Refusal(400, mapOf("success" to false, "error" to "receipt_not_verified"))
        }
        val offer = state.offers.first { it.productId == productId }
        val already = account.payments.firstOrNull { it.purchaseToken == token }
        val payment = already ?: state.deliver(account, offer, token, purchase["packageName"] as? String ?: "")
        return mapOf(
            "success" to true, "data" to null, "added_days" to if (already == null) offer.starRiderDays.toLong() else 0L,
            "star_coins" to account.starCoins.toLong(), "subscribed" to offer.subscription, "error" to null,
            "includes_horse" to (offer.horseForSaleId != null), "payment_id" to payment.id.toInt(),
        )
    }
}
