package com.renmero.mobile.android.lib.menucampaigns.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of a menu campaign; sequence is its position as text. campaignId may be absent.
 */
@Parcelize
data class MenuCampaignItem(
    val id: String,
    val name: String,
    val sequence: String,
    val label: String,
    val imageUrl: String,
    val altText: String,
    val targetUri: String,
    val campaignId: String? = null,
) : Parcelable
