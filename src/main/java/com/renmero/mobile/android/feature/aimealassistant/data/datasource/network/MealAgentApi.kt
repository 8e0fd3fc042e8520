/*
 * Retrofit endpoints for the meal assistant chat, both suspend calls: startChat returns a
 * conversation id and an opening message, while sendMessage posts a conversation id with text or
 * images and returns decoded components.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.StartChatResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface MealAgentApi {
    /**
     * No body is sent; the path is relative, so it resolves against the Retrofit base URL.
     */
    @POST("v1/meal-agent/start-chat")
    suspend fun startChat(): StartChatResponseDto

    @POST("v1/meal-agent/messages")
    suspend fun sendMessage(@Body request: SendMessageRequestDto): SendMessageResponseDto
}
