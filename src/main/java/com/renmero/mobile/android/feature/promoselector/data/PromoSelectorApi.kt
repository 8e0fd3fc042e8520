/*
 * Retrofit endpoint for sending the active cart's order-promotion selections.
 */
package com.renmero.mobile.android.feature.promoselector.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.promoselector.data.PromotionSelectionsDto
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

internal interface PromoSelectorApi {
    /**
     * Sends a PUT with the analytics UUID in the Analytics-Source-Id header and the selections as
     * the JSON body, returning a Result rather than throwing.
     */
    @PUT("v1/carts/active/promotion-selections/order-promotions")
    suspend fun postOrderPromotions(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body promotionSelectionsDto: PromotionSelectionsDto
    ): Result<Unit, Throwable>
}
