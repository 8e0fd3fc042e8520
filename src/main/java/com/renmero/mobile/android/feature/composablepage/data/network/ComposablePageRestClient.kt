/*
 * Declares the Retrofit endpoint that fetches all composable page layouts in one suspending GET,
 * decoded into ComposablePagesDto.
 */
package com.renmero.mobile.android.feature.composablepage.data.network

import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePagesDto
import retrofit2.http.GET

interface ComposablePageRestClient {

    @GET("v1/composable-page-layouts")
    suspend fun getComposablePageLayouts(): ComposablePagesDto
}
