/*
 * Stand-in for the game's servers: the API gateway ("/api-gateway/1.0/..."), as ApiGatewayService
 * declares it. Sessions, accounts, horses, the character, the store and the other account data are
 * answered from StandInState, shaped like the gateway DTOs (snake_case keys); refusals use the
 * gateway's error body (message, service_error_code, trace) with the codes the app maps.
 */
package com.quadavex.ssom.standin

private const val MOVE_COOLDOWN = 7 * DAY
private const val VERIFY_COOLDOWN = 60_000L
private const val MAX_FAILED_REDEEMS = 5
private const val GARLADOR_COST_PER_DAY = 10
private const val GARLADOR_DAY_CAP = 30
private const val WEEKLY_STAR_COIN_CAP = 5000

internal class GatewayRoutes(private val state: StandInState) {

    fun routes() = listOf(
        Route("POST", "1.0/session/create") { call, _ -> state.createSession(call.json()) },
        Route("POST", "1.0/session/refresh") { call, _ -> state.refreshSession(call.json()) },
        Route("POST", "1.0/account/create") { call, _ -> createAccount(call.json()) },
        Route("POST", "1.0/account/create/temporary") { call, _ -> createTemporary(call.json()) },
        Route("POST", "1.0/account/register") { call, _ -> registerTemporary(call) },
        Route("POST", "1.0/account/validate-email") { call, _ -> validateEmail(call.json().string("email")) },
        Route("POST", "1.0/account/send-verify") { call, _ -> sendVerify(call) },
        Route("POST", "1.0/account/verify") { call, _ -> verify(call.json().string("token")) },
        Route("POST", "1.0/account/cancel-deletion") { call, _ -> state.accountOf(call).scheduledDeletionAt = null; null },
        Route("GET", "1.0/account") { call, _ -> accountData(state.accountOf(call)) },
        Route("GET", "1.0/account/available-countries") { _, _ -> state.countries.map(::countryJson) },
        Route("GET", "1.0/global_settings/registration_enabled") { _, _ -> mapOf("value" to state.registrationEnabled.toString()) },
        Route("GET", "1.0/character") { call, _ -> character(state.accountOf(call)) },
        Route("GET", "1.0/horses") { call, _ -> horses(state.accountOf(call)) },
        Route("GET", "1.0/horses/pending") { call, _ -> pendingHorses(state.accountOf(call), call.query) },
        Route("GET", "1.0/horses/names") { call, _ -> horseNames(call.query["language"]) },
        Route("POST", "1.0/horses/pending/{id}/claim") { call, p -> claimHorse(state.accountOf(call), p.getValue("id"), call.json()) },
        Route("GET", "1.0/starcoins") { call, _ -> mapOf("balance" to state.accountOf(call).starCoins) },
        Route("GET", "1.0/garlador") { call, _ -> garlaDor(state.accountOf(call)) },
        Route("POST", "1.0/garlador/purchase") { call, _ -> buyGarlaDor(state.accountOf(call), call.json().int("days")) },
        Route("GET", "1.0/subscription") { call, _ -> subscriptions(state.accountOf(call), call.query["current"] == "true") },
        Route("POST", "1.0/subscription/cancel") { call, _ -> cancelSubscription(state.accountOf(call), call.json().string("subscription_id")) },
        Route("GET", "1.0/payments") { call, _ -> payments(state.accountOf(call), call.query) },
        Route("GET", "1.0/offers/private/apm") { call, _ -> privateOffers(state.accountOf(call), call.query) },
        Route("GET", "1.0/offers/private/redeem") { call, _ -> redeemListings(state.accountOf(call)) },
        Route("GET", "1.0/offers/validate") { call, _ -> validateOffer(state.accountOf(call), call.query) },
        Route("POST", "1.0/offers/redeem") { call, _ -> redeem(state.accountOf(call), call.json().string("code")) },
        Route("POST", "1.0/receipt/playstore") { call, _ -> receipt(state.accountOf(call), call.json()) },
        Route("GET", "1.0/content-bridge/registration-gift") { call, _ -> registrationGift(state.accountOf(call)) },
        Route("GET", "1.0/game-server/visible-servers") { _, _ -> state.servers.filter { it.online }.map(::serverJson) },
        Route("POST", "1.0/game-server/move-server") { call, _ -> moveServer(state.accountOf(call), call.json()) },
        Route("GET", "1.0/campaigns") { call, _ -> Content.campaigns(state, call.query["language"]) },
        Route("GET", "1.0/notification/in-app") { call, _ -> notices(state.accountOf(call), call.query["new"] == "true") },
        Route("POST", "1.0/notification/in-app/{id}/read") { call, p -> markRead(state.accountOf(call), p.getValue("id")) },
        Route("PUT", "1.0/notification/device") { call, _ -> registerDevice(state.accountOf(call), call.json()) },
        Route("GET", "1.0/consent/group-toggles") { call, _ -> groupToggles(call.query) },
        Route("GET", "1.0/consent") { call, _ -> consents(state.accountOf(call)) },
        Route("PUT", "1.0/consent") { call, _ -> updateConsents(state.accountOf(call), call.jsonList()) },
    )

    // Accounts

    private fun createAccount(body: Map<String, Any?>): Map<String, Any?> {
        val account = newRegisteredAccount(body.obj("account") ?: throw gatewayError(400, "invalid_account", "account is required"), null, body)
        val parent = account.parentEmail?.let { email -> state.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) } }
        return mapOf("account_id" to account.id, "parent_id" to parent?.id, "region_id" to regionOf(account), "server_id" to account.serverId)
    }

    private fun createTemporary(body: Map<String, Any?>): Map<String, Any?> {
        if (!state.registrationEnabled) throw gatewayError(400, "registration_disabled", "Registration is closed")
        val account = state.newAccount(body.int("age"), body.string("language"), body["country"] as? String)
        account.registrationFlow = body["registration_flow"] as? String
        val session = state.openSession(account)
        return mapOf("access_token" to session.accessToken, "refresh_token" to session.refreshToken)
    }

    /** A temporary account, named by the caller's access token, becomes a full one. */
    private fun registerTemporary(call: Call): Map<String, Any?> {
        val account = state.accountOf(call)
        if (account.email != null || account.identity != null) throw gatewayError(400, "account_already_registered", "This account is registered")
        newRegisteredAccount(call.json().obj("account") ?: throw gatewayError(400, "invalid_account", "account is required"), account, call.json())
        return accountData(account)
    }

    private fun newRegisteredAccount(data: Map<String, Any?>, temporary: Account?, body: Map<String, Any?>): Account {
        if (!state.registrationEnabled) throw gatewayError(400, "registration_disabled", "Registration is closed")
        val emailPassword = body.obj("emailPassword")
        val token = body.obj("token")
        val identity = token?.let { state.rememberIdentityEmail(it.string("provider"), it.string("id_token")) }
        if (emailPassword == null && identity == null) throw gatewayError(400, "missing_credentials", "emailPassword or token is required")
        val age = data.int("age")
        val country = data["country"] as? String ?: temporary?.country
        val parentEmail = data["parent_email"] as? String
        val minor = age < (state.country(country)?.coppaAge ?: 13)
        if (minor && (parentEmail == null || !parentEmail.looksLikeEmail() ||
                parentEmail.equals(emailPassword?.get("email") as? String, ignoreCase = true))
        ) {
            throw gatewayError(400, "parent_email_invalid", "A minor needs a valid parent email")
        }
        emailPassword?.string("email")?.let { if (!it.looksLikeEmail()) throw gatewayError(400, "invalid_email", "Not an email address") }
        val account = temporary ?: state.newAccount(age, data["language"] as? String ?: "en", country)
        account.age = age
        account.parentEmail = parentEmail
        state.register(account, emailPassword, identity, (data["displayName"] ?: data["display_name"] ?: data["username"]) as? String)
        val groups = (data["gives_group_consents"] as? List<*>).orEmpty()
        state.consentFlags.forEach {
            account.consents[it.key] = Consent(it.category in groups, it.versionId, "registration", state.now())
        }
        return account
    }

    private fun validateEmail(email: String): Map<String, Any?> = mapOf(
        "did_you_mean" to null,
        "verdict" to when {
            !email.looksLikeEmail() -> "invalid"
            state.accounts.any { it.email.equals(email.trim(), ignoreCase = true) } -> "already_exists"
            else -> "valid"
        },
    )

    private fun sendVerify(call: Call): Any? {
        val account = state.accountOf(call)
        if (call.json().int("account_id") != account.id.toInt()) throw gatewayError(403, "forbidden", "Not your account")
        when {
            account.verified -> throw gatewayError(400, "verify_already_complete", "The email is verified")
            state.isMinor(account) -> throw gatewayError(400, "verify_is_minor", "Minors are verified by their guardian")
            state.now() - account.verifySentAt < VERIFY_COOLDOWN -> throw gatewayError(400, "verify_cooldown", "A mail was sent a moment ago")
        }
        state.sendVerification(account)
        return null
    }

    private fun verify(token: String): Map<String, Any?> {
        val account = state.accounts.firstOrNull { it.verifyToken == token }
            ?: throw Refusal(400, mapOf("error_code" to "verify_incorrect_token", "message" to "The link is not valid"))
        account.verified = true
        account.verifyToken = null
        state.notify(account, "email_verified")
        return mapOf("email" to account.email, "offer_name" to null)
    }

    fun accountData(account: Account): Map<String, Any?> {
        val (code, level, friendlyName) = state.playerType(account)
        val server = state.servers.first { it.id == account.serverId }
        val birthYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - account.age
        return mapOf(
            "accepted_terms" to (account.character != null), "age" to account.age, "banned" to account.isBanned(state.now()),
            "banned_permanently" to account.bannedPermanently, "banned_until" to iso(account.bannedUntil),
            "chat_access_state" to (if (state.isMinor(account)) mapOf("code" to 1, "name" to "restricted") else mapOf("code" to 0, "name" to "open")),
            "chat_blocked_until" to null, "country" to account.country, "created_at" to iso(account.createdAt),
            "currency" to state.country(account.country)!!.currency, "date_of_birth" to "$birthYear-01-01",
            "deleted_at" to null, "email" to (account.email ?: ""), "id" to account.id, "is_minor" to state.isMinor(account),
            "language" to account.language,
            "parent" to account.parentEmail?.let { email ->
                mapOf("email" to email, "id" to state.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }?.id)
            },
            "player_type" to mapOf("code" to code, "friendlyName" to friendlyName, "name" to friendlyName, "subscription_level" to level),
            "region_id" to server.regionId, "scheduled_deletion_at" to iso(account.scheduledDeletionAt), "server_id" to server.id,
            "server_name" to server.friendlyName, "updated_at" to iso(account.updatedAt), "verified" to account.verified,
        )
    }

    private fun countryJson(c: Country) =
        mapOf("coppa_age" to c.coppaAge, "country_code" to c.code, "currency" to c.currency, "name" to c.name, "timezone" to c.timezone)

    private fun regionOf(account: Account) = state.servers.first { it.id == account.serverId }.regionId

    // Character and horses

    private fun character(account: Account): Map<String, Any?> {
        val character = account.character ?: throw gatewayError(404, "character_not_found", "No character yet")
        return mapOf(
            "character" to mapOf(
                "created_at" to iso(character.createdAt), "home_stable" to "${character.lastName} Stable",
                "level" to character.level, "name" to "${character.firstName} ${character.lastName}", "xp" to character.xp,
            ),
            "club" to null,
            "pledge_house" to null,
            // The stand-in runs no races, so no results.
            "races" to emptyList<Any>(),
        )
    }

    private fun horses(account: Account) = account.horses.map {
        mapOf(
            "breed" to mapOf("name" to it.breed, "translation" to it.breed),
            "created_at" to iso(it.createdAt), "deleted" to false, "id" to it.id, "is_starter_horse" to it.starter,
            "level" to 1, "name" to it.name, "xp" to 0,
        )
    }

    private fun pendingHorses(account: Account, query: Map<String, String>) = account.pendingHorses
        .filter { horse -> query["payment_id"]?.let { it.toLong() == horse.paymentId } ?: true }
        .filter { horse -> query["claimed"]?.let { it.toBoolean() == (horse.claimedAt != null) } ?: true }
        .map {
            mapOf(
                "claimed_at" to iso(it.claimedAt), "horse_for_sale_id" to it.horseForSaleId, "id" to it.id,
                "primary_image_url" to "${state.base}/media/horse-${it.horseForSaleId}.png",
            )
        }

    private fun namesFor(language: String?) = state.horseNames[language] ?: state.horseNames.getValue("en")

    private fun horseNames(language: String?): Map<String, Any?> {
        val (first, last) = namesFor(language)
        return mapOf("part1" to first, "part2" to last)
    }

    private fun claimHorse(account: Account, id: String, body: Map<String, Any?>): Map<String, Any?> {
        val pending = account.pendingHorses.firstOrNull { it.id == id } ?: throw gatewayError(404, "horse_not_found", "No such pending horse")
        if (pending.claimedAt != null) throw gatewayError(400, "horse_already_claimed", "This horse is claimed")
        val (first, last) = namesFor(body["language"] as? String)
        val firstName = body.string("first_name")
        val lastName = body.string("last_name")
        if (firstName !in first || lastName !in last) throw gatewayError(400, "invalid_horse_name", "Pick the name from the lists")
        pending.claimedAt = state.now()
        val horse = Horse(newId(), "$firstName $lastName", state.breeds[pending.horseForSaleId % state.breeds.size], state.now(), false)
        account.horses += horse
        return mapOf("id" to horse.id)
    }

    // Star coins, stable care and the store

    private fun garlaDor(account: Account) = mapOf(
        "days_left" to ((account.garlaDorUntil - state.now()).coerceAtLeast(0) + DAY - 1) / DAY,
        "cost_per_day" to GARLADOR_COST_PER_DAY,
        "day_cap" to GARLADOR_DAY_CAP,
    )

    private fun buyGarlaDor(account: Account, days: Int): Map<String, Any?> {
        val left = (garlaDor(account)["days_left"] as Long).toInt()
        when {
            days <= 0 -> throw gatewayError(400, "invalid_days", "Buy at least one day")
            left + days > GARLADOR_DAY_CAP -> throw gatewayError(400, "day_cap_reached", "At most $GARLADOR_DAY_CAP days")
            account.starCoins < days * GARLADOR_COST_PER_DAY -> throw gatewayError(400, "insufficient_star_coins", "Not enough star coins")
        }
        account.starCoins -= days * GARLADOR_COST_PER_DAY
        account.garlaDorUntil = maxOf(account.garlaDorUntil, state.now()) + days * DAY
        return mapOf("daysLeft" to left + days, "starCoins" to account.starCoins, "success" to true)
    }

    private fun subscriptions(account: Account, current: Boolean): Map<String, Any?> {
        val (code, level) = state.playerType(account)
        val now = state.now()
        return mapOf(
            "customer" to mapOf(
                "player_type" to if (account.lifetime) "Lifetime" else level, "player_type_code" to code,
                "star_rider" to (code >= 60), "star_rider_expires_at" to iso(account.starRiderUntil?.takeIf { !account.lifetime }),
                "weekly_star_coin_allowance" to if (code >= 60) account.payments.maxOfOrNull { it.offer.weeklyAllowance } ?: 0 else 0,
            ),
            "subscriptions" to account.subscriptions
                .onEach { if (it.status == "active" && it.expiresAt < now) it.status = "expired" }
                .filter { !current || it.status == "active" }
                .map {
                    mapOf(
                        "expires_at" to iso(it.expiresAt), "external_id" to it.purchaseToken,
                        "external_store_url" to "${state.base}/web/account/subscriptions", "adyen_payment_method_brand" to null,
                        "id" to it.id, "offer_description" to it.offer.name, "offer_weekly_star_coin_allowance" to it.offer.weeklyAllowance,
                        "offer_id" to it.offer.id, "renewal_interval" to if (it.offer.starRiderDays >= 365) "P1Y" else "P1M",
                        "renewal_price" to mapOf("amount" to it.offer.price, "currency" to it.offer.currency),
                        "status" to it.status, "subscription_id" to it.id, "vendor" to it.vendor, "vendor_app" to it.packageName,
                    )
                },
        )
    }

    private fun cancelSubscription(account: Account, id: String): Any? {
        val subscription = account.subscriptions.firstOrNull { it.id == id }
            ?: throw gatewayError(404, "subscription_not_found", "No such subscription")
        if (subscription.status != "active") throw gatewayError(400, "subscription_not_active", "The subscription is not active")
        subscription.status = "cancelled"
        return null
    }

    private fun payments(account: Account, query: Map<String, String>): Map<String, Any?> {
        val limit = query["limit"]?.toInt() ?: 10
        val offset = query["offset"]?.toInt() ?: 0
        val newestFirst = account.payments.sortedByDescending { it.createdAt }
        return mapOf(
            "total" to newestFirst.size,
            "payments" to newestFirst.drop(offset).take(limit).map {
                mapOf(
                    "payment_method" to "google_play", "payment_status" to "approved", "product_name" to it.offer.name,
                    "purchase_date" to iso(it.createdAt), "currency" to it.offer.currency, "amount" to it.offer.price,
                    "star_coins_multiplier" to if (it.doubled) 2 else 1,
                )
            },
        )
    }

    /** The offers this account may buy: none of the Star Rider ones once it is a lifetime Star Rider. */
    fun purchasable(account: Account) = state.offers.filter { !(account.lifetime && it.listType == "StarRider") }

    /** An offer as PurchasableOffer reads it; star coins are doubled on an account's first coin purchase. */
    fun offerJson(account: Account?, offer: Offer, query: Map<String, String>): MutableMap<String, Any?> {
        val doubled = offer.starCoins > 0 && account?.payments?.none { it.offer.starCoins > 0 } ?: false
        val coins = offer.starCoins * if (doubled) 2 else 1
        return linkedMapOf(
            "banner_text" to if (doubled) "Double star coins" else null, "button_text" to "Buy",
            "bundle_image" to "${state.base}/media/offer-${offer.id}.png", "component_type" to "APM", "expires_at" to null,
            "id" to offer.id, "instant_starcoins_amount" to coins, "instant_starcoins_amount_original" to offer.starCoins,
            "instant_starcoins_text" to "$coins Star Coins", "is_custom_title" to false, "is_double_starcoin" to doubled,
            "is_special_offer" to (offer.horseForSaleId != null), "includes_horse" to (offer.horseForSaleId != null),
            "list_type" to offer.listType, "name" to offer.name,
            // The store ranks and checks offers by these types ("Lifetime" can't be bought over an active subscription).
            "offer_type" to when { offer.lifetime -> "Lifetime"; offer.subscription -> "StarRider"; else -> "StarCoins" },
            "payment_frequency" to if (offer.subscription) (if (offer.starRiderDays >= 365) "yearly" else "monthly") else null,
            "payment_link" to null, "payment_renewal" to if (offer.subscription) "auto" else null, "title" to offer.name,
            "tool_tip_text" to null, "weekly_allowance_amount" to offer.weeklyAllowance,
            "weekly_allowance_text" to if (offer.weeklyAllowance > 0) "${offer.weeklyAllowance} Star Coins every week" else null,
            "sku_page_v1" to null, "show_in_lobby" to (offer.horseForSaleId != null), "product_group_id" to offer.listType.takeIf { offer.subscription },
            "product_id" to offer.productId, "sub_product_id" to null,
            "original_price_info" to mapOf(
                "app_platform" to (query["platform"] ?: "ANDROID_LAUNCHER"), "app_store_country_code" to (query["app_store_country_code"] ?: account?.country ?: ""),
                "app_id" to (query["app_id"] ?: ""), "price_formatted" to "%.2f %s".format(java.util.Locale.US, offer.price, offer.currency),
                "price" to offer.price.toString(), "currency" to offer.currency,
            ),
        )
    }

    private fun privateOffers(account: Account, query: Map<String, String>) = purchasable(account).map { offerJson(account, it, query) }

    private fun redeemListings(account: Account) = state.vouchers.values
        .filter { it.forAccount == account.id && account.id !in it.redeemedBy }
        .map { voucher ->
            val base = offerJson(account, Offer(0, "", voucher.name, voucher.starCoins, voucher.starRiderDays, price = 0.0), emptyMap())
            base + mapOf(
                "component_type" to "RedeemListing", "id" to (voucher.code.hashCode() and Int.MAX_VALUE), "is_double_starcoin" to false,
                "bundle_image" to "${state.base}/media/gift.png",
                "instant_starcoins_amount" to voucher.starCoins, "instant_starcoins_text" to "${voucher.starCoins} Star Coins",
                "redeem_code" to voucher.code, "redeem_listing_id" to voucher.code, "claim_button_text" to "Claim",
                "original_price_info" to null, "banner_text" to null,
            )
        }

    /** Answers 200 when the account may buy the offer; else 400 with the reason the store dialogs know. */
    private fun validateOffer(account: Account, query: Map<String, String>): Any? {
        val offer = state.offers.firstOrNull { it.id.toString() == query["offer_id"] && it.productId == query["product_id"] }
        val weekAgo = state.now() - 7 * DAY
        val reason = when {
            account.isBanned(state.now()) -> "customer_banned"
            offer == null || offer !in purchasable(account) -> "offer_not_available"
            offer.starCoins > 0 && account.payments.filter { it.createdAt > weekAgo }.sumOf { it.offer.starCoins } + offer.starCoins > WEEKLY_STAR_COIN_CAP ->
                "starcoins_limit_reached"
            else -> return null
        }
        // The callers read the code from the message as well as from service_error_code.
        throw gatewayError(400, reason, reason)
    }

    private fun redeem(account: Account, code: String): Any? {
        fun fail(failure: String): Nothing {
            account.failedRedeems++
            throw gatewayError(400, failure, "The code can't be redeemed: $failure")
        }
        if (account.failedRedeems >= MAX_FAILED_REDEEMS) throw gatewayError(400, "too_many_attempts", "Too many failed codes")
        val voucher = state.vouchers[code.trim().uppercase()] ?: state.vouchers[code.trim()] ?: fail("code_not_found")
        when {
            voucher.forAccount != null && voucher.forAccount != account.id -> fail("code_validation_fail")
            account.id in voucher.redeemedBy -> fail("code_already_redeemed_by_customer")
            voucher.redeemedBy.size >= voucher.uses -> fail("code_already_redeemed")
            (voucher.expiresAt ?: Long.MAX_VALUE) < state.now() -> fail("code_expired")
        }
        voucher.redeemedBy += account.id
        account.failedRedeems = 0
        account.starCoins += voucher.starCoins
        if (voucher.starRiderDays > 0) account.starRiderUntil = maxOf(account.starRiderUntil ?: 0, state.now()) + voucher.starRiderDays * DAY
        state.notify(account, "voucher_redeemed")
        return null
    }

    private fun registrationGift(account: Account): Map<String, Any?> {
        val gift = state.vouchers["GIFT-${account.id}"]?.takeIf { account.id !in it.redeemedBy }
            ?: throw gatewayError(404, "gift_not_found", "No gift to claim")
        return mapOf("name" to gift.name, "redeemCode" to gift.code)
    }

    /** A Play purchase is delivered once the store has confirmed its token (tests confirm them; nothing else does). */
    private fun receipt(account: Account, body: Map<String, Any?>): Map<String, Any?> {
        val token = body.string("purchase_token")
        val productId = body.string("product_id")
        if (state.storePurchases[token] != productId) throw gatewayError(400, "receipt_not_verified", "The store has no paid purchase for this token")
        val earlier = state.accounts.flatMap { a -> a.payments.map { a to it } }.firstOrNull { it.second.purchaseToken == token }
        if (earlier != null && earlier.first !== account) throw gatewayError(400, "receipt_already_used", "The purchase belongs to another account")
        val offer = state.offers.first { it.productId == productId }
        val payment = earlier?.second ?: state.deliver(account, offer, token, body["package_name"] as? String ?: "")
        return mapOf(
            "is_double_starcoins" to payment.doubled, "offer_id" to offer.id,
            "offer_summary" to mapOf(
                "horse_added" to (offer.horseForSaleId != null), "star_coins_total" to account.starCoins,
                "star_rider_days_added" to (offer.starRiderDays > 0),
            ),
            "payment_created_at" to iso(payment.createdAt), "payment_id" to payment.id, "reference_id" to token,
            "subscription_level" to state.playerType(account).second, "was_already_validated" to (earlier != null),
        )
    }

    // Game servers

    private fun serverJson(server: GameServer) = mapOf(
        "friendly_name" to server.friendlyName, "full" to (state.accounts.count { it.serverId == server.id } >= server.capacity),
        "icon" to "${state.base}/media/server-${server.id}.png", "id" to server.id, "name" to server.name, "online" to server.online,
        "region_id" to server.regionId, "update_in_progress" to server.updateInProgress,
    )

    private fun moveServer(account: Account, body: Map<String, Any?>): Map<String, Any?> {
        if (body.int("account_id").toLong() != account.id) throw gatewayError(403, "forbidden", "Not your account")
        val target = state.servers.firstOrNull { it.id == body.int("server_id") } ?: throw gatewayError(400, "server_not_found", "No such server")
        val json = serverJson(target)
        when {
            target.id == account.serverId -> throw gatewayError(400, "already_on_server", "The account is on this server")
            state.now() - account.lastMoveAt < MOVE_COOLDOWN -> throw gatewayError(400, "move_server_cooldown", "Moved too recently")
            !target.online || target.updateInProgress -> throw gatewayError(400, "move_in_progress", "The server can't take players now")
            json["full"] == true -> throw gatewayError(400, "server_full", "The server is full")
        }
        account.serverId = target.id
        account.lastMoveAt = state.now()
        return json
    }

    // Notifications and consents

    private fun notices(account: Account, onlyNew: Boolean) = account.notices.filter { !onlyNew || it.readAt == null }.map {
        mapOf(
            "account_id" to account.id, "created_at" to iso(it.createdAt), "id" to it.id, "message_type" to it.type,
            "read" to if (it.readAt != null) 1 else 0, "read_at" to iso(it.readAt), "updated_at" to iso(it.readAt ?: it.createdAt),
        )
    }

    private fun markRead(account: Account, id: String): Any? {
        val notice = account.notices.firstOrNull { it.id == id } ?: throw gatewayError(404, "notification_not_found", "No such notification")
        notice.readAt = notice.readAt ?: state.now()
        return null
    }

    private fun registerDevice(account: Account, body: Map<String, Any?>): Any? {
        account.devices[body.string("device_token")] = body
        return null
    }

    private fun groupToggles(query: Map<String, String>): List<Map<String, Any?>> {
        val age = query["age"]?.toIntOrNull() ?: throw gatewayError(400, "invalid_age", "age is required")
        val adult = age >= (state.country(query["country_code"])?.coppaAge ?: 13)
        return state.consentFlags.map { it.category }.distinct().map { group ->
            mapOf("key" to group, "description" to state.consentFlags.filter { it.category == group }.joinToString(", ") { it.title }, "default" to adult)
        }
    }

    private fun consents(account: Account) = state.consentFlags.map { flag ->
        val consent = account.consents[flag.key]
        mapOf(
            "accountId" to account.id.toInt(), "category" to flag.category, "description" to flag.description, "key" to flag.key,
            "last_changed" to iso(consent?.changedAt), "set_by" to (consent?.setBy ?: "default"), "title" to flag.title,
            "value" to (consent?.value ?: false), "version_id" to flag.versionId,
        )
    }

    private fun updateConsents(account: Account, changes: List<Map<String, Any?>>): Any? {
        for (change in changes) {
            val flag = state.consentFlags.firstOrNull { it.key == change["key"] }
                ?: throw gatewayError(400, "consent_not_found", "No consent ${change["key"]}")
            if (change.int("version_id") != flag.versionId) throw gatewayError(400, "consent_version_outdated", "Consent text changed")
            account.consents[flag.key] = Consent(change["value"] == true, flag.versionId, change["set_by"] as? String ?: "myaccount", state.now())
        }
        return null
    }
}

fun String.looksLikeEmail() = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(trim())
