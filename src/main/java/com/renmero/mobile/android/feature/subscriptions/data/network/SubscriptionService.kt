/*
 * Retrofit endpoint that suspends while fetching the user's active delivery subscription, decoded
 * into a SubscriptionResponseDto.
 */
package com.renmero.mobile.android.feature.subscriptions.data.network

import com.renmero.mobile.android.feature.subscriptions.data.network.dto.SubscriptionResponseDto
import retrofit2.http.GET

internal interface SubscriptionService {

    @GET("v1/user/subscriptions/delivery/active")
    suspend fun getActiveDeliverySubscription(): SubscriptionResponseDto

}
