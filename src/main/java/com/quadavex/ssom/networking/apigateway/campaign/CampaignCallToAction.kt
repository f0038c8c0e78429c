package com.quadavex.ssom.networking.apigateway.campaign

import com.squareup.moshi.Json

/**
 * Model object for the call to action of a campaign.
 *
 * @property type The type of call to action.
 * @property link The link to open when triggered by a user (For example, when a user interacts
 * with a call to action button, the user should be led to this link)
 * @property buttonTitle The title of the call to action button.
 */
data class CampaignCallToAction(
    @Json(name = "type")
    val type: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "button_title")
    val buttonTitle: String
) {
    /**
     * Utility function that tells whether the [type] of the call to action in the
     * campaign is an external link.
     * @return True if the [type] is `campaign_call_to_action_external_link`.
     */
    fun isWebLink(): Boolean = this.type == "campaign_call_to_action_external_link"
}
