/*
 * Loads the web-managed payment providers from the PSP API and converts them into domain info
 * objects, passing any failure through unchanged.
 */
package com.renmero.mobile.android.feature.wallet.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.lib.payment.mapper.PspWebManagedProviderMapper
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo
import com.renmero.mobile.android.lib.payment.network.PspApi
import javax.inject.Inject

internal class PaymentMethodsFetcher @Inject constructor(private val networkService: PspApi, private val mapper: PspWebManagedProviderMapper) {
    public suspend fun fetchPaymentMethods(): Result<List<PspWebManagedInfo>, Throwable> {
        val result = networkService.fetchPsps()
        // On success the raw provider payload goes through mapProviders and is rewrapped with
        // success; a Failure is returned as the same object, so callers see the original
        // Throwable.
        return when (result) {
            is Result.Success -> success(mapper.mapProviders(result.component1()))
            is Result.Failure -> result
        }
    }
}
