package com.renmero.mobile.android.lib.product.data

import com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The product card configuration endpoint, the one ProductConfigApi also calls.
 */
interface ProductUiConfigsRestClient {

    @GET("v1/fop-configuration")
    suspend fun fetchProductUiConfigs(@Query("device") device: String = "ANDROID"): FopConfigurationDto
}
