/*
 * Declares the Retrofit endpoints for the home screen, relative to the client's base URL. Two
 * componentised-area pages, logged-out and logged-in, are under v2, and featured products are
 * under v1. Each call returns a Result, which HomeNetworkDataSource splits into Success and
 * Failure branches.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network

import com.renmero.mobile.android.core.common.ui.LayoutSizer
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentisedAreaDto
import com.renmero.mobile.android.lib.home.data.network.dto.HomeFeaturedProductsDto
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeService {

    @GET("v2/componentised-area/loggedouthomepage")
    suspend fun getLoggedOutHomePage(): Result<ComponentisedAreaDto, Throwable>

    @GET("v2/componentised-area/loggedinhomepage")
    suspend fun getLoggedInHomePage(): Result<ComponentisedAreaDto, Throwable>

    /**
     * The layout size goes out as the screenSize query parameter.
     */
    @GET("v1/products/featured")
    suspend fun getFeaturedProducts(@Query("screenSize") size: LayoutSizer.Size): Result<HomeFeaturedProductsDto, Throwable>
}
