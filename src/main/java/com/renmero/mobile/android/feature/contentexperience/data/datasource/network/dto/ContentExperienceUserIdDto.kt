/*
 * Serializable holder for one content experience user ID, which may be null.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContentExperienceUserIdDto(
    val contentExperienceUserId: String?,
)
