/*
 * Serializable home page entry reference: a required type string with a nullable id and nullable
 * slug.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomePageEntityDto(
    val type: String,
    val id: String?,
    val slug: String?,
)
