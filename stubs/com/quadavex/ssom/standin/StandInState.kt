/*
 * Stand-in for the game's servers: the in-memory state the stand-in computes its answers from
 * (accounts with passwords, sessions and tokens, game servers, the login queue, offers and vouchers,
 * news and other content) and the rules shared by its endpoints (signing in, registering, rewards).
 * Nothing here is the game's real back end.
 */
package com.quadavex.ssom.standin

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

const val DAY = 86_400_000L
private const val STARTING_STAR_COINS = 50
private const val MAX_FAILED_LOGINS = 5
private const val LOGIN_LOCK_MILLIS = 15 * 60_000L
private const val ACCESS_TOKEN_MILLIS = 60 * 60_000L
private const val REGISTRATION_GIFT_COINS = 100

class Country(val code: String, val name: String, val currency: String, val timezone: String, val coppaAge: Int, val regionId: Int)

class GameServer(val id: Int, val regionId: Int, val name: String, val friendlyName: String, val capacity: Int = 500) {
    var online = true
    var updateInProgress = false
}

/** A store offer; [starRiderDays] > 0 on Star Rider offers, [lifetime] on the one that never ends. */
class Offer(
    val id: Int, val productId: String, val name: String, val starCoins: Int, val starRiderDays: Int = 0,
    val lifetime: Boolean = false, val weeklyAllowance: Int = 0, val horseForSaleId: Int? = null,
    val price: Double, val currency: String = "EUR",
) {
    val listType get() = if (starRiderDays > 0 || lifetime) "StarRider" else "StarCoin"
    val subscription get() = starRiderDays > 0 && !lifetime
}

class Voucher(
    val code: String, val starCoins: Int, val starRiderDays: Int, val uses: Int, val expiresAt: Long?,
    val forAccount: Long? = null, val name: String = "Gift",
) {
    val redeemedBy = mutableSetOf<Long>()
}

class Session(val id: String, val accountId: Long, val accessToken: String, val refreshToken: String, val expiresAt: Long) {
    val launcherHash = newId()
    var queueSpot: QueueSpot? = null
}

class QueueSpot(val token: String, var ahead: Int)

class PlayerCharacter(val firstName: String, val lastName: String, val createdAt: Long) {
    var level = 1
    var xp = 0
}

class Horse(val id: String, val name: String, val breed: String, val createdAt: Long, val starter: Boolean)
class PendingHorse(val id: String, val horseForSaleId: Int, val paymentId: Long) {
    var claimedAt: Long? = null
}

class Payment(val id: Long, val offer: Offer, val purchaseToken: String, val createdAt: Long, val doubled: Boolean)
class Subscription(val id: String, val offer: Offer, val purchaseToken: String, val packageName: String, var expiresAt: Long) {
    var status = "active"
    /** "google" for Play purchases; "adyen" for one bought on the web shop, which the app can cancel. */
    var vendor = "google"
}

class Consent(val value: Boolean, val versionId: Int, val setBy: String, val changedAt: Long)
class Notice(val id: String, val type: String, val createdAt: Long) {
    var readAt: Long? = null
}

class Account(val id: Long, val createdAt: Long) {
    var email: String? = null
    var password: String? = null
    var identity: String? = null
    var age = 0
    var language = "en"
    var country = "US"
    var parentEmail: String? = null
    var parentApproved = false
    var registrationFlow: String? = null
    var verified = false
    var verifyToken: String? = null
    var verifySentAt = 0L
    var serverId = 0
    var lastMoveAt = 0L
    var bannedUntil: Long? = null
    var bannedPermanently = false
    var scheduledDeletionAt: Long? = null
    var failedLogins = 0
    var lastFailedLogin = 0L
    var failedRedeems = 0
    var starCoins = STARTING_STAR_COINS
    var starRiderUntil: Long? = null
    var lifetime = false
    var garlaDorUntil = 0L
    var character: PlayerCharacter? = null
    var updatedAt = createdAt
    val horses = mutableListOf<Horse>()
    val pendingHorses = mutableListOf<PendingHorse>()
    val payments = mutableListOf<Payment>()
    val subscriptions = mutableListOf<Subscription>()
    val consents = mutableMapOf<String, Consent>()
    val notices = mutableListOf<Notice>()
    val devices = mutableMapOf<String, Map<String, Any?>>()

    fun ban(until: Long?) {
        bannedPermanently = until == null
        bannedUntil = until
    }

    fun isBanned(now: Long) = bannedPermanently || (bannedUntil ?: 0) > now
}

/** An answer from the API gateway's error shape (ApiGatewayGenericErrorResponse). */
fun gatewayError(status: Int, code: String, message: String) =
    Refusal(status, mapOf("message" to message, "service_error_code" to code, "trace" to newId()))

private val random = SecureRandom()
fun newId(): String = ByteArray(12).also(random::nextBytes).joinToString("") { "%02x".format(it) }

private val isoFormat = ThreadLocal.withInitial {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}

/** A date as the app's date adapters read it, e.g. "2024-05-01T10:00:00.000Z". */
fun iso(millis: Long?): String? = millis?.let { isoFormat.get().format(Date(it)) }

fun Map<String, Any?>.string(key: String): String =
    this[key] as? String ?: throw gatewayError(400, "invalid_$key", "$key is required")

fun Map<String, Any?>.int(key: String): Int =
    (this[key] as? Number)?.toInt() ?: throw gatewayError(400, "invalid_$key", "$key must be a number")

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.obj(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>

class StandInState {
    var clockOffset = 0L
    fun now() = System.currentTimeMillis() + clockOffset
    val startedAt = now()

    /** The stand-in's own address as the current request named it; links in answers point there. */
    var base = ""

    val countries = listOf(
        Country("SE", "Sweden", "SEK", "Europe/Stockholm", 13, 1),
        Country("DE", "Germany", "EUR", "Europe/Berlin", 16, 1),
        Country("FR", "France", "EUR", "Europe/Paris", 15, 1),
        Country("GB", "United Kingdom", "GBP", "Europe/London", 13, 1),
        Country("US", "United States", "USD", "America/New_York", 13, 2),
        Country("CA", "Canada", "CAD", "America/Toronto", 13, 2),
    )
    val servers = listOf(
        GameServer(1, 1, "eu-1", "Europe One"),
        GameServer(2, 1, "eu-2", "Europe Two"),
        GameServer(3, 2, "na-1", "America One"),
    )
    val offers = listOf(
        Offer(101, "starcoins_500", "500 Star Coins", 500, price = 4.99),
        Offer(102, "starcoins_2000", "2000 Star Coins", 2000, price = 14.99),
        Offer(201, "starrider_1_month", "Star Rider, 1 month", 0, 30, weeklyAllowance = 100, price = 9.99),
        Offer(202, "starrider_12_months", "Star Rider, 12 months", 300, 365, weeklyAllowance = 100, horseForSaleId = 7, price = 79.99),
        Offer(301, "starrider_lifetime", "Lifetime Star Rider", 1000, lifetime = true, weeklyAllowance = 150, horseForSaleId = 9, price = 199.99),
    )
    val consentFlags = listOf(
        ConsentFlagDef("newsletter_email", "marketing", 3, "News by email", "Mails about news and offers"),
        ConsentFlagDef("offers_push", "marketing", 2, "Offers", "Messages about offers in the game"),
        ConsentFlagDef("game_news_push", "notifications", 1, "Game news", "Notifications when something happens in the game"),
    )
    val breeds = listOf("Arabian", "Fjord", "Friesian", "Haflinger", "Welsh Pony")
    val horseNames = mapOf(
        "en" to (listOf("Silver", "Golden", "Midnight", "Storm", "Misty", "Thunder") to listOf("Star", "Heart", "Wind", "Dream", "Spirit", "Dancer")),
        "sv" to (listOf("Silver", "Guld", "Midnatts", "Storm", "Dimma", "Åsk") to listOf("stjärna", "hjärta", "vind", "dröm", "ande", "dansare")),
        "de" to (listOf("Silber", "Gold", "Mitternachts", "Sturm", "Nebel", "Donner") to listOf("stern", "herz", "wind", "traum", "geist", "tänzer")),
    )

    val accounts = mutableListOf<Account>()
    val sessions = mutableMapOf<String, Session>()
    val vouchers = mutableMapOf<String, Voucher>()
    val storePurchases = mutableMapOf<String, String>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val gameFiles = GameFiles()

    var registrationEnabled = true
    var requiredLauncherVersion: String? = null
    var crisisMessage: Int? = null
    var playersQueued = 0
    var loginQueueOpen = true
    var queuePollFailures = 0
    private var nextAccountId = 1000L
    private var nextPaymentId = 5000L
    private val signingKey = ByteArray(32).also(random::nextBytes)

    fun account(email: String) = accounts.first { it.email.equals(email, ignoreCase = true) }
    fun country(code: String?) = countries.firstOrNull { it.code.equals(code, ignoreCase = true) }
    fun isMinor(account: Account) = account.age < (country(account.country)?.coppaAge ?: 13)

    fun addAccount(email: String, password: String, age: Int, country: String): Long {
        val account = newAccount(age, "en", country)
        register(account, mapOf("email" to email, "password" to password), null)
        return account.id
    }

    fun newAccount(age: Int, language: String, country: String?): Account {
        val account = Account(nextAccountId++, now())
        account.age = age
        account.language = language
        account.country = country(country)?.code ?: "US"
        // New players go to the least crowded online server of their country's region.
        val region = country(account.country)!!.regionId
        account.serverId = servers.filter { it.regionId == region && it.online }
            .minByOrNull { server -> accounts.count { it.serverId == server.id } }!!.id
        accounts += account
        return account
    }

    /**
     * Turns [account] into a full one signed in by email and password or by a sign-in provider's
     * identity. It gets a character named after the player, a starter horse and a registration gift.
     */
    fun register(account: Account, emailPassword: Map<String, Any?>?, identity: String?, displayName: String? = null) {
        val email = emailPassword?.string("email")?.trim()
        if (email != null && accounts.any { it !== account && it.email.equals(email, ignoreCase = true) }) {
            throw gatewayError(400, "account_already_exists", "An account with this email exists")
        }
        if (identity != null && accounts.any { it !== account && it.identity == identity }) {
            throw gatewayError(400, "account_already_exists", "An account with this sign-in exists")
        }
        if (email != null) {
            account.email = email
            account.password = emailPassword.string("password")
            sendVerification(account)
        } else {
            identity ?: throw gatewayError(400, "missing_credentials", "emailPassword or token is required")
            account.identity = identity
            // Providers vouch for their own addresses; one without an address gets a hashed stand-in.
            account.email = pendingIdentityEmails[identity] ?: "${identity.hashCode().toUInt()}@hashed.email"
            account.verified = true
        }
        val name = (displayName ?: account.email!!.substringBefore("@")).replaceFirstChar { it.uppercase() }
        val (firstNames, lastNames) = horseNames.getValue("en")
        // A character made on the character creation page before registering is kept.
        account.character = account.character ?: PlayerCharacter(name, lastNames[(account.id % lastNames.size).toInt()], now())
        account.horses += Horse(newId(), "${firstNames[(account.id % firstNames.size).toInt()]} ${lastNames[0]}",
            breeds[(account.id % breeds.size).toInt()], now(), starter = true)
        vouchers["GIFT-${account.id}"] = Voucher("GIFT-${account.id}", REGISTRATION_GIFT_COINS, 0, 1, null, account.id, "Welcome gift")
        notify(account, "account_created")
        account.updatedAt = now()
    }

    fun sendVerification(account: Account) {
        account.verifyToken = newId()
        account.verifySentAt = now()
    }

    fun approveByGuardian(account: Account) {
        account.parentApproved = true
        notify(account, "guardian_approved")
    }

    fun notify(account: Account, type: String) {
        account.notices += Notice(newId(), type, now())
    }

    /** The account behind an id token from a sign-in provider: "provider:subject" from the token's claims. */
    fun identityOf(provider: String, idToken: String): String {
        val claims = decodeClaims(idToken)
        return "$provider:${claims?.get("sub") ?: claims?.get("email") ?: idToken}"
    }

    /** Addresses read from id tokens, kept until the account is made. */
    val pendingIdentityEmails = mutableMapOf<String, String>()

    @Suppress("UNCHECKED_CAST")
    private fun decodeClaims(token: String): Map<String, Any?>? = runCatching {
        val payload = token.split(".")[1]
        val json = String(Base64.getUrlDecoder().decode(payload.replace('+', '-').replace('/', '_').trimEnd('=')))
        com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).fromJson(json) as Map<String, Any?>
    }.getOrNull()

    fun rememberIdentityEmail(provider: String, idToken: String): String {
        val identity = identityOf(provider, idToken)
        (decodeClaims(idToken)?.get("email") as? String)?.let { pendingIdentityEmails[identity] = it }
        return identity
    }

    /** Signs in with email and password or with an id token; answers like SessionCreateResponse. */
    fun createSession(body: Map<String, Any?>): Map<String, Any?> {
        val credentials = body.obj("credentials")
        val token = body.obj("token")
        val account = when {
            credentials != null -> checkPassword(credentials.string("email"), credentials.string("password"))
            token != null -> {
                val identity = rememberIdentityEmail(token.string("provider"), token.string("id_token"))
                accounts.firstOrNull { it.identity == identity }
                    ?: throw gatewayError(404, "account_not_found", "No account uses this sign-in")
            }
            else -> throw gatewayError(400, "invalid_body", "credentials or token is required")
        }
        return sessionAnswer(openSession(account))
    }

    /** The account with this email and password; 404 for an unknown email, 401 for a wrong password, 429 when locked. */
    fun checkPassword(email: String, password: String): Account {
        val account = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) && it.password != null }
            ?: throw gatewayError(404, "account_not_found", "No account with this email")
        if (account.failedLogins >= MAX_FAILED_LOGINS && now() - account.lastFailedLogin < LOGIN_LOCK_MILLIS) {
            throw gatewayError(429, "too_many_attempts", "Too many failed attempts, try again later")
        }
        if (account.password != password) {
            account.failedLogins++
            account.lastFailedLogin = now()
            throw gatewayError(401, "invalid_credentials", "Wrong email or password")
        }
        account.failedLogins = 0
        return account
    }

    fun refreshSession(body: Map<String, Any?>): Map<String, Any?> {
        val old = sessions.values.firstOrNull { it.refreshToken == body.string("refresh_token") }
            ?: throw gatewayError(401, "invalid_refresh_token", "The refresh token is not valid")
        sessions.remove(old.accessToken)
        return sessionAnswer(openSession(accounts.first { it.id == old.accountId }))
    }

    private fun sessionAnswer(session: Session) =
        mapOf("access_token" to session.accessToken, "refresh_token" to session.refreshToken)

    fun openSession(account: Account): Session {
        val sessionId = newId()
        val issued = now()
        val expires = issued + ACCESS_TOKEN_MILLIS
        val header = """{"alg":"HS256","kid":"standin","typ":"JWT"}"""
        val payload = JSON_WRITER.toJson(
            mapOf(
                "account_id" to account.id.toString(), "aud" to listOf("launcher"), "email" to (account.email ?: ""),
                "exp" to expires / 1000, "iat" to issued / 1000, "identity_id" to (account.identity ?: "email:${account.id}"),
                "iss" to "standin", "region_id" to country(account.country)!!.regionId, "session_id" to sessionId,
                "sub" to account.id.toString(),
            )
        )
        // A JWT's segments are base64url without padding, as JwtParser reads them.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = encoder.encodeToString(header.toByteArray()) + "." + encoder.encodeToString(payload.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        val token = unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.toByteArray()))
        return Session(sessionId, account.id, token, newId() + newId(), expires).also { sessions[token] = it }
    }

    /** The live session of the call's access token, or 401. */
    fun session(call: Call): Session {
        val session = call.accessToken?.let { sessions[it] }
        if (session == null || session.expiresAt < now()) {
            throw gatewayError(401, "unauthorized", "A valid access token is required")
        }
        return session
    }

    fun accountOf(call: Call): Account = session(call).let { s -> accounts.first { it.id == s.accountId } }

    /** The Gen A push host: a device token for email and password is an access token. */
    fun addDeviceToken(body: Map<String, Any?>): Map<String, Any?> =
        mapOf("token" to openSession(checkPassword(body.string("email"), body.string("password"))).accessToken)

    // Player type, as the launcher reports it (outputCode, PlayerType's wire value, friendly name).
    fun playerType(account: Account): Triple<Int, String, String> = when {
        account.lifetime -> Triple(70, "lifetimeStarRider", "Lifetime Star Rider")
        (account.starRiderUntil ?: 0) > now() -> Triple(60, "starRider", "Star Rider")
        account.character == null || (isMinor(account) && !account.parentApproved) -> Triple(3, "limitedPlayer", "Limited Player")
        else -> Triple(5, "freePlayer", "Free Player")
    }

    /** Gives [account] what [offer] holds, as a purchase paid by [purchaseToken]; returns the payment. */
    fun deliver(account: Account, offer: Offer, purchaseToken: String, packageName: String): Payment {
        val doubled = account.payments.none { it.offer.starCoins > 0 }
        val payment = Payment(nextPaymentId++, offer, purchaseToken, now(), doubled && offer.starCoins > 0)
        account.payments += payment
        account.starCoins += offer.starCoins * (if (payment.doubled) 2 else 1)
        if (offer.lifetime) account.lifetime = true
        if (offer.starRiderDays > 0) {
            val until = maxOf(account.starRiderUntil ?: 0, now()) + offer.starRiderDays * DAY
            account.starRiderUntil = until
            account.subscriptions += Subscription(newId(), offer, purchaseToken, packageName, until)
        }
        offer.horseForSaleId?.let { account.pendingHorses += PendingHorse(newId(), it, payment.id) }
        notify(account, "purchase_completed")
        return payment
    }

    companion object {
        private val JSON_WRITER = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java)
    }
}

class ConsentFlagDef(val key: String, val category: String, val versionId: Int, val title: String, val description: String)
