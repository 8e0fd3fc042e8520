package com.renmero.mobile.android.feature.contentexperience.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET

/**
 * Fetches the content experience user id (the same endpoint as ContentExperienceApi, without the old id header).
 * A non-2xx status throws, which ContentExperienceUserIdDataSource turns into null.
 */
interface ContentExperienceUserRestClient {
    @GET("v1/content-experience-user-id")
    suspend fun getContentExperienceUserId(): ContentExperienceUserResponseDto
}

@Serializable
data class ContentExperienceUserResponseDto(
    @SerialName("contentExperienceUserId") val userId: String?,
)
