/*
 * Retrofit calls that read and delete wallet entries; both suspend and wrap their outcome in a
 * Result.
 */
package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The customer's saved payment methods (the wallet).
 */
interface WalletApi {

    /**
     * Only this read asks explicitly for JSON through its Accept header.
     */
    @Headers("Accept: application/json")
    @GET("v1/wallet")
    suspend fun getWallet(): Result<WalletDto, Throwable>

    /**
     * The given id fills the path segment; success carries only Unit.
     */
    @DELETE("v1/wallet/{walletItemId}")
    suspend fun deleteWalletItem(@Path("walletItemId") walletItemId: String): Result<Unit, Throwable>
}
