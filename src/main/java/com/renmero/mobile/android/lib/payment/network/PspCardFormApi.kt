package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletItemDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.dto.CardFormLocationDto
import com.renmero.mobile.android.lib.payment.dto.WalletItemRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The provider's card form: where it is loaded from, and the wallet item made from what it returns.
 */
internal interface PspCardFormApi {

    @POST("v1/wallet")
    suspend fun addWalletItem(@Body request: WalletItemRequestDto): Result<WalletItemDto, Throwable>

    @GET
    suspend fun getCardFormLocation(@Url cardFormUrl: String): Result<CardFormLocationDto, Throwable>
}
