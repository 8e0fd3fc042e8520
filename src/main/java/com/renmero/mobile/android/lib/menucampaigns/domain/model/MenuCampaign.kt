/*
 * Holds one menu campaign and its items, parcelable through @Parcelize; campaignId defaults to
 * null when omitted.
 */
package com.renmero.mobile.android.lib.menucampaigns.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuCampaign(
    val id: String,
    val name: String,
    val label: String,
    val iconUrl: String,
    val campaignId: String? = null,
    val items: List<MenuCampaignItem>,
) : Parcelable
