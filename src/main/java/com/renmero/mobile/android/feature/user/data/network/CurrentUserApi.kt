/*
 * Retrofit interface with one suspending GET to v1/user/current that returns the raw user DTO.
 */
package com.renmero.mobile.android.feature.user.data.network

import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto
import retrofit2.http.GET

interface CurrentUserApi {

    @GET("v1/user/current")
    suspend fun fetchCurrentUser(): UserResultDto

}
