package analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * An event for [analytics.AnalyticsEventLogger]: its Firebase [name] and its own attributes, which
 * the logger puts after the shared app and user attributes.
 */
sealed class AnalyticsEvent(val name: String) {
    abstract fun attributes(): Bundle

    /** GA4's screen_view, with the screen's name and its parameters. */
    class Screen(private val screen: ScreenEvent) : AnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        override fun attributes() = (screen.params + (FirebaseAnalytics.Param.SCREEN_NAME to screen.name)).toBundle()
    }

    class Tap(private val destination: Destination) : AnalyticsEvent("tap") {
        override fun attributes() = (destination.params + ("destination" to destination.route)).toBundle()
    }

    class AbTest(name: String) : AnalyticsEvent(name) {
        override fun attributes() = Bundle()
    }

    class Error(private val message: String) : AnalyticsEvent("error") {
        override fun attributes() = bundleOf("message" to message)
    }
}

/** Each entry under its key; a value of a type that a Bundle cannot hold is refused. */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
