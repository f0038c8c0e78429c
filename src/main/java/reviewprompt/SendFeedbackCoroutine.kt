/*
 * Builds a feedback request from the user's text plus device and session metadata, and sends it
 * through the current environment.
 */
package reviewprompt

import android.os.Build
import com.quadavex.ssom.common.data.AuthenticationData
import com.quadavex.ssom.networking.data.feedback.FeedbackMetadata
import com.quadavex.ssom.networking.data.feedback.FeedbackRequestBody
import java.util.Locale

/**
 * language is the default locale's language name in English, for example German for a de locale;
 * if userInfo, its character or the name is null, character_name is an empty string.
 */
internal suspend fun FeedbackManager.sendFeedback(userInfo: AuthenticationData?, feedbackText: String) {
    // Get the display language
    val language = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)

    // Get the current version
    val versionName = this.context.packageManager.
        getPackageInfo(this.context.packageName, 0).versionName
    // Both lookups read the same package info, and app_version joins them as, for example, 2.3.1
    // (231).
    val versionCode = this.context.packageManager.
        getPackageInfo(this.context.packageName, 0).versionCode

    // Get the current character name
    val characterName = userInfo?.character?.fullName ?: ""

    // os reads like Android 14 (34), and screen_size reads like 1080x2400 from the current display
    // metrics, so width and height follow orientation.
    this.environmentManager.getEnvironment().sendFeedback(
        FeedbackRequestBody(
            feedbackText,
            listOf(
                FeedbackMetadata("language", language),
                FeedbackMetadata(
                    "character_name",
                    characterName
                ),
                FeedbackMetadata(
                    "device", "${Build.MODEL} (${Build.PRODUCT})"
                ),
                FeedbackMetadata(
                    "os",
                    "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
                ),
                FeedbackMetadata(
                    "app_version",
                    "$versionName ($versionCode)"
                ),
                FeedbackMetadata(
                    "screen_size", "${this.context.resources.displayMetrics.widthPixels}x" +
                            "${this.context.resources.displayMetrics.heightPixels}"
                )
            )
        )
    )
}
