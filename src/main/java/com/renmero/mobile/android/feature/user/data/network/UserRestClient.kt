/*
 * Retrofit interface that fetches the current user's account from v1/user/current as a
 * single-value Rx stream.
 */
package com.renmero.mobile.android.feature.user.data.network

import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto
import io.reactivex.Single
import retrofit2.http.GET

interface UserRestClient {

    @GET("v1/user/current")
    fun getCurrentUser(): Single<UserResultDto>

}
