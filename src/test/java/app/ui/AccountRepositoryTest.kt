/*
 * Uses TestSession's local server, whose handlers are keyed by method and path, to test
 * AccountRepositoryImpl's voucher redemption and the environment's transaction history. Each test
 * first signs in, so marked calls are authorized. The first maps a 400 answer to
 * RedeemOfferFailedException and checks the exact JSON sent. The second checks paging parameters
 * and status mapping, where an unknown value gives null. It also checks the two date forms that
 * IsoDateAdapter reads.
 */
package app.ui

import app.account.api.AccountRepositoryImpl
import app.data.prefs.SessionPreferences
import analytics2.NoOpAnalytics
import com.quadavex.ssom.networking.apigateway.payments.PaymentStatus
import com.quadavex.ssom.networking.apigateway.payments.PaymentStatusIconState
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailedException
import com.quadavex.ssom.networking.apigateway.redeem.RedeemOfferFailureCode
import com.quadavex.ssom.common.data.IsoDateAdapter
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    /**
     * A new session per test, closed after it.
     */
    private val session = TestSession()
    private val server = session.server

    @After fun stop() = session.close()

    /**
     * Serves a session with a token that expires in 3600 seconds, then logs in so the repository
     * holds credentials.
     */
    private fun signIn() = runBlocking {
        session.serveSession(session.jwt(expiresIn = 3600))
        session.repository.authenticateBasic("rider@example.com", "secret")
    }

    @Test
    fun aRejectedVoucherCarriesTheGatewaysFailureCode() = runBlocking {
        signIn()
        server.routes["POST /api-gateway/1.0/offers/redeem"] =
            { 400 to """{"message":"Code has expired","service_error_code":"code_expired","trace":"t1"}""" }
        // Built after sign-in from the session's environment manager, context, data store,
        // repository and Moshi.
        val accounts = AccountRepositoryImpl(
            session.environmentManager, session.context, NoOpAnalytics(), SessionPreferences(session.dataStore), session.repository, session.moshi,
        )
        // fail throws AssertionError, which the catch below does not take, so a redemption that
        // succeeds fails the test.
        try {
            accounts.redeemOffer("SPRING")
            fail("no exception")
        } catch (e: RedeemOfferFailedException) {
            // The service_error_code string becomes the enum value, and the message field becomes
            // the exception's message.
            assertEquals(RedeemOfferFailureCode.CODE_EXPIRED, e.errorCode)
            assertEquals("Code has expired", e.message)
        }
        // The body is compared as an exact string, so key order matters too.
        assertEquals("""{"calling_platform":"ANDROID_LAUNCHER","code":"SPRING"}""", server.last("/api-gateway/1.0/offers/redeem").body)
    }

    @Test
    fun paymentsKeepTheirKnownStatusesAndBothDateForms() = runBlocking {
        signIn()
        server.routes["GET /api-gateway/1.0/payments"] = {
            200 to """{"total":12,"payments":[""" +
                """{"payment_method":"card","payment_status":"refund_pending","product_name":"Star Coins","purchase_date":"2024-05-01T10:00:00.000Z","currency":"EUR","amount":4.99,"star_coins_multiplier":1},""" +
                """{"payment_method":"card","payment_status":"mystery","product_name":"Horse","purchase_date":"2024-05-02T11:30:00","currency":"EUR","amount":9.99,"star_coins_multiplier":2}]}"""
        }

        val page = session.environmentManager.environment.getTransactionHistory(count = 10, skip = 10)

        // count=10 and skip=10 go out as limit=10 and offset=10.
        assertEquals("/api-gateway/1.0/payments?limit=10&offset=10", server.last("/api-gateway/1.0/payments").path)
        assertEquals(PaymentStatus.REFUND_PENDING, page.payments[0].paymentStatus)
        // A refund that is pending shows the pending icon.
        assertEquals(PaymentStatusIconState.PENDING, page.payments[0].paymentStatus?.iconState)
        // An unknown status string reads as null instead of failing the whole page.
        assertNull(page.payments[1].paymentStatus)
        // The form without a zone is read in the device's zone, so its day, hour and minute come
        // back as written: 2, 11 and 30.
        val second = Calendar.getInstance().apply { time = page.payments[1].purchaseDate }
        assertEquals(listOf(2, 11, 30), listOf(second[Calendar.DAY_OF_MONTH], second[Calendar.HOUR_OF_DAY], second[Calendar.MINUTE]))

        // The form with 'Z' is UTC, whatever the device's zone.
        val zone = TimeZone.getDefault()
        // A zone with a nonzero offset, so reading the value as local time would give a different
        // instant than reading it as UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"))
        try {
            // 1714557600000 ms is the instant read as UTC; read as local time it would be off by
            // the zone's offset.
            assertEquals(1714557600000L, IsoDateAdapter().fromJson("2024-05-01T10:00:00.000Z")!!.time)
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
