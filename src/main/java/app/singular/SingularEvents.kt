/*
 * Sends account lifecycle events to the Singular SDK once per user, using SingularEventStore to
 * remember which events have fired. Each instance method sets the Singular custom user id, checks
 * the stored flag, sends the event, and only then saves the flag.
 */
package app.singular

import analytics2.AppEvent
import app.util.LogCategory
import app.util.logDebug
import com.singular.sdk.Singular

class SingularEvents(private val singularEventStore: SingularEventStore) {
    companion object {
        fun setUserId(userId: String) {
            logDebug(LogCategory.ANALYTICS, "Singular - Updated user id to: $userId")
            Singular.setCustomUserId(userId)
        }

        fun logPurchase(product: String, currency: String, revenue: Double) {
            logDebug(LogCategory.ANALYTICS, "Singular - Purchase complete: $product, $currency, $revenue")
        }
    }

    suspend fun accountCreated(userId: String) {
        // The user id is updated even when the event itself is skipped.
        setUserId(userId)

        // The store key is a fixed string, separate from the AppEvent name that is sent to
        // Singular.
        if (singularEventStore.hasTriggeredAnalyticForUser("account_created", userId)) {
            logDebug(LogCategory.ANALYTICS, "Singular - Account created already triggered for user: $userId")
            return
        }

        logDebug(LogCategory.ANALYTICS, "Singular - Account created for user: $userId")
        Singular.event(AppEvent.AccountCreated.name)
        // The flag is written only after the event is sent. If the coroutine stops between the two
        // steps, the next call sends the event again.
        singularEventStore.saveAnalyticTriggeredByUser("account_created", userId, true)
    }

    suspend fun signupSuccess(userId: String) {
        setUserId(userId)

        // Checked separately from account_created, so the same user can fire both events once
        // each.
        if (singularEventStore.hasTriggeredAnalyticForUser("signup_success", userId)) {
            logDebug(LogCategory.ANALYTICS, "Singular - signup_success already triggered for user: $userId")
            return
        }

        logDebug(LogCategory.ANALYTICS, "Singular - signup_success for user: $userId")
        Singular.event(AppEvent.SignupSuccess.name)
        singularEventStore.saveAnalyticTriggeredByUser("signup_success", userId, true)
    }
}
