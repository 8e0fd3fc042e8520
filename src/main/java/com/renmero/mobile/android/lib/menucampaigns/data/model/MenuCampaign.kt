/*
 * Immutable menu campaign value with its items, parcelable so it can pass between Android
 * components.
 */
package com.renmero.mobile.android.lib.menucampaigns.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuCampaign(
    val id: String,
    val name: String,
    val label: String,
    val iconUrl: String,
    val items: List<MenuCampaignItem>,
) : Parcelable
