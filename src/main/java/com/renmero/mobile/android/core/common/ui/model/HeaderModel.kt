package com.renmero.mobile.android.core.common.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The image shown beside a card or accordion header: its URL and the description read out for it.
 */
@Parcelize
data class HeaderModel(
    val url: String?,
    val contentDescription: String?,
) : Parcelable {
    val imageUrl: String? get() = url
}
