/*
 * Page title and HTML body, both defaulting to null when absent.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class StaticContentDto(
    val title: String? = null,
    val htmlContent: String? = null
)
