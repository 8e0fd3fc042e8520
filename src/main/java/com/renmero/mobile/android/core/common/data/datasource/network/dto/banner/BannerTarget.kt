package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

/**
 * Where an advert leads: a [link], or a search of [type] over [values] (IngridItemMapper reads a
 * missing values list as empty). Every field accepts null.
 */
@Serializable
data class BannerTarget(
    val link: String?,
    val values: List<String>?,
    val type: String?,
)
