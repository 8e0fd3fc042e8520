/*
 * Fetches the stored voucher preferences and reduces them to the single opted-in flag, returning
 * any failure unchanged.
 */
package com.renmero.mobile.android.feature.voucher.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.voucher.data.VoucherCheckoutUseCase
import com.renmero.mobile.android.lib.voucher.domain.VoucherListRepository
import javax.inject.Inject

internal class GetMarketingConsentsUseCase @Inject constructor(
    private val voucherRepository: VoucherCheckoutUseCase
) : VoucherListRepository {

    /**
     * The Boolean is the optedIn field of the fetched preferences, so a fetched optedIn of true
     * yields a success holding true.
     */
    override suspend fun fetchVouchers(): Result<Boolean, Throwable> =
        when (val result = voucherRepository.fetchVoucherPreferences()) {
            is Result.Success -> result.data.optedIn.asSuccess()
            is Result.Failure -> result
        }
}
