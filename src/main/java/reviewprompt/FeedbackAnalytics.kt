/*
 * Gives Analytics one extension per review prompt outcome; each passes a fixed Destination or
 * ScreenEvent to track, so callers need no event objects of their own.
 */
package reviewprompt

import analytics2.Analytics
import analytics2.Destination
import analytics2.ScreenEvent

/**
 * The review prompt's analytics events, as ReviewPromptDialog names them.
 */
internal fun Analytics.feedbackSkipped() = track(Destination.Popup.Feedback.Dismissed)

internal fun Analytics.feedbackSubmitted() = track(Destination.Popup.FeedbackSubmitted)

internal fun Analytics.feedbackRate() = track(ScreenEvent.PopupScreen.RateAppPopup)

internal fun Analytics.feedbackFeedback() = track(Destination.Popup.Feedback.Enjoying.NO)
