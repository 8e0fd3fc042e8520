/*
 * Checks out a cart against a booked slot through the checkout repository.
 */
package com.renmero.mobile.android.lib.checkout.usecase

import javax.inject.Inject
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository

class QuickAddCheckoutUseCase @Inject constructor(private val repository: ICheckoutRepository) {

    /**
     * A null billingAddressId becomes an empty string, because checkoutWithSlot takes a non-null
     * String.
     */
    suspend operator fun invoke(slotId: String, cartId: String, billingAddressId: String?): CheckoutResult =
        repository.checkoutWithSlot(slotId, cartId, billingAddressId.orEmpty())
}
