/*
 * Resolves the billing address id to use. Nothing is returned unless billing management is
 * enabled; then a given id wins, and only if a billing address is required does it fall back to
 * the id of the default address from the address book repository.
 */
package com.renmero.mobile.android.feature.address.billing.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.lib.address.domain.AddressFinder

class BillingAddressUseCase2 @javax.inject.Inject constructor(
    private val addressBookRepository: AddressBookRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
) : AddressFinder {

    override suspend fun findAddress(billingAddressId: String?): String? {
        if (!featureFlags.isEnabled(FeatureFlag.BILLING_MANAGEMENT)) {
            return null
        }

        // This check runs after the billing management flag, so a non-null id still yields null
        // while that flag is off.
        if (billingAddressId != null) {
            return billingAddressId
        }

        if (!featureFlags.isEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)) {
            return null
        }

        // Fall back to the default billing address from the address book
        when (val address = addressBookRepository.getDefaultAddress()) {
            is Result.Success -> {
                return address.data.id
            }
            is Result.Failure -> {
            }
        }

        // Reached only when the default-address lookup fails; the error is dropped and the caller
        // gets the same null as when a flag is off.
        return null
    }
}
