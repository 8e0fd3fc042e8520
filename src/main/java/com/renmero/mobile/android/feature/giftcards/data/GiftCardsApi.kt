/*
 * Declares the Retrofit endpoints that add, remove and reuse gift cards on the active cart. Each
 * call sends the caller's UUID in an Analytics-Source-Id header and is typed to return a Result
 * with a Throwable error.
 */
package com.renmero.mobile.android.feature.giftcards.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.giftcards.data.dto.AddGiftCardDto
import com.renmero.mobile.android.lib.giftcards.data.dto.AddGiftCardResponseDto
import com.renmero.mobile.android.lib.giftcards.data.dto.ReuseGiftCardDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

internal interface GiftCardsApi {

    @PUT("v1/carts/active/gift-cards")
    suspend fun addGiftCard(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body requestDto: AddGiftCardDto,
    ): Result<AddGiftCardResponseDto, Throwable>

    /**
     * The id goes in the URL path and the DELETE sends no body. The response is the updated cart
     * checkout summary, not a gift card response.
     */
    @DELETE("v1/carts/active/gift-cards/{fundingInstrumentId}")
    suspend fun removeGiftCard(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Path("fundingInstrumentId") fundingInstrumentId: String,
    ): Result<CartCheckoutSummaryV2Dto, Throwable>

    /**
     * Reuse has the same response type as add, but its body carries only a funding instrument id.
     */
    @PUT("v1/carts/active/gift-cards/reuse")
    suspend fun reuseGiftCard(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body requestDto: ReuseGiftCardDto,
    ): Result<AddGiftCardResponseDto, Throwable>
}
