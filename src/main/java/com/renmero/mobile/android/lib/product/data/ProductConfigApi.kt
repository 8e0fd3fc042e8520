/*
 * Retrofit endpoint that fetches the portrait and landscape product UI configuration, decoded into
 * a FopConfigurationDto.
 */
package com.renmero.mobile.android.lib.product.data

import com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductConfigApi {
    /**
     * The device query parameter defaults to ANDROID when the caller omits it.
     */
    @GET("v1/fop-configuration")
    suspend fun getProductUIConfigs(@Query("device") device: String = "ANDROID"): FopConfigurationDto
}
