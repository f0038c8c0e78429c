/*
 * Sends analytics events to Firebase Analytics, merging each event's own parameters with two
 * mutable sets of shared attributes: event data (environment, A/B variant, app version, language)
 * and user data. Other classes replace eventDataAttributes and userAttributes with copies as state
 * changes, and logEvent reads whichever values are current when it is called. Each call builds a
 * fresh Bundle, writes a debug log of every key and value, then hands the bundle to Firebase under
 * the event's name.
 */
package analytics

import android.os.Bundle
import analytics2.AnalyticsEvent
import analytics2.EventDataAttributes
import analytics2.UserDataAttributes
import app.session.ServerUrls
import app.util.LogCategory
import app.util.logDebugCategory
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import timber.log.Timber

class AnalyticsEventLogger(
	private val firebaseAnalytics: FirebaseAnalytics,
	buildDetailsProvider: ServerUrls,
) {

	/**
	 * Environment and A/B variant start unset, and language comes from the default locale once,
	 * when the logger is created.
	 */
	var eventDataAttributes: EventDataAttributes = EventDataAttributes(
		environment = null,
		abTestingVariant = null,
		appVersion = buildDetailsProvider.getSupportUrl(),
		language = Locale.getDefault().language,
	)
	var userAttributes: UserDataAttributes = UserDataAttributes(
		userId = null,
		userAgeCategory = null,
		userRegionId = null,
		userPackage = null,
	)

	fun logEvent(
		event: AnalyticsEvent,
	) {
		val eventName = event.name

		val dataAttributes = eventDataAttributes
		val userDataAttributes = userAttributes
		val bundle = buildBundle(dataAttributes, userDataAttributes, event.attributes())

		val attributesText = bundle.keySet().joinToString(
			separator = "\n\t, ",
			transform = { key -> "$key=${bundle.get(key)}" }
		)
		Timber.logDebugCategory(
			LogCategory.ANALYTICS,
			"Logging event: $eventName, attributes: $attributesText"
		)

		firebaseAnalytics.logEvent(eventName, bundle)
	}

	private fun buildBundle(
		allEventDataAttributes: EventDataAttributes,
		userAttributes: UserDataAttributes?,
		eventParameters: Bundle
	): Bundle {
		val bundle = Bundle()

		// Null attributes are skipped entirely rather than written as null values.
		allEventDataAttributes.environment?.let {
			bundle.putString("environment", it)
		}
		allEventDataAttributes.abTestingVariant?.let {
			bundle.putString("ab_testing_variant", it)
		}
		bundle.putString("app_version", allEventDataAttributes.appVersion)
		bundle.putString("language", allEventDataAttributes.language)

		if (userAttributes != null) {
			val userBundle = Bundle()

			userAttributes.userId?.let {
				userBundle.putString("user_id", it)
			}
			userAttributes.userAgeCategory?.let {
				userBundle.putString("user_age_category", it)
			}
			userAttributes.userRegionId?.let {
				userBundle.putString("user_region_id", it)
			}
            userAttributes.userPackage?.let {
                userBundle.putString("user_package", it.name)
            }


			bundle.putAll(userBundle)
		}

		// Added last, so an event parameter whose key matches a shared attribute replaces it; for
		// example, an event carrying language overrides the locale value.
		bundle.putAll(eventParameters)

		return bundle
	}
}
