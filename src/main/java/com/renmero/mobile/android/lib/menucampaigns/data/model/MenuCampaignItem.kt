/*
 * Describes one menu campaign item; as a plain class, not data, it compares and hashes by
 * identity.
 */
package com.renmero.mobile.android.lib.menucampaigns.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MenuCampaignItem(
    val id: String,
    val name: String,
    val sequence: String,
    val label: String,
    val imageUrl: String,
    val altText: String,
    val targetUri: String
) : Parcelable
