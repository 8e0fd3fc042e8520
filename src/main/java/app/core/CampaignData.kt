/*
 * Pairs a campaign id with a Long timestamp, compared by value.
 */
package app.core

data class CampaignData(
    val id: String,
    val timestamp: Long
)
