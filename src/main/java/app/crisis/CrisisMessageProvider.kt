/*
 * Turns a numeric message id into a CrisisMessage read from string resources, or into null when
 * the id has no message. A flagged critical game problem limits the result to two fixed ids.
 * Otherwise the id is a 1-based position in two parallel string arrays.
 */
package app.crisis

import android.content.res.Resources
import app.crisis.CrisisViewModel.CrisisMessage
import com.quadavex.ssom.R

class CrisisMessageProvider(
  private val resources: Resources
) {
  fun loadCrisisMessage(messageId: Int, hasCriticalGameProblem: Boolean): CrisisMessage? {
    // With the flag set, any id other than these two returns null without reading the arrays.
    if (hasCriticalGameProblem) {
      return when (messageId) {
        210 -> CrisisMessage(
          title = resources.getString(R.string.server_status_alert_appUpdate_title),
          description = resources.getString(R.string.server_status_alert_appUpdate_description),
          canEnterGame = false
        )
        310 -> CrisisMessage(
          title = resources.getString(R.string.server_status_alert_wednesdayUpdate_title),
          description = resources.getString(R.string.server_status_alert_wednesdayUpdate_description),
          canEnterGame = false
        )
        else -> null
      }
    }

    val titles = resources.getStringArray(R.array.crisis_communications_titles)
    val descriptions = resources.getStringArray(R.array.crisis_communications_descriptions)

    return if (messageId in 1..titles.size && messageId in 1..descriptions.size) {
      // The ids at indices 1, 2 and 7 block entry. For example, messageId 3 gives index 2, so
      // canEnterGame is false, while messageId 1 gives index 0 and true.
      val canEnterGame = messageId - 1 !in listOf(1, 2, 7)
      CrisisMessage(
        title = titles[messageId - 1],
        description = descriptions[messageId - 1],
        canEnterGame = canEnterGame
      )
    } else {
      null
    }
  }
}
