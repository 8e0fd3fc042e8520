/*
 * Entry in the static pages list; id and name are required, and type is nullable.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class StaticPageReferenceDto(
    val id: String,
    val name: String,
    val type: String?
)
