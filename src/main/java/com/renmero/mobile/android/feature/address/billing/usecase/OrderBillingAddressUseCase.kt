/*
 * Suggests a billing address, either from an order or from the account's default address. With
 * provideOrderAddress true, it reads the order slots for orderId and unwraps their billing
 * address. Otherwise it asks the address book repository for the default, turns a
 * ResponseFailureException into a successful null and passes any other error on as a failure.
 */
package com.renmero.mobile.android.feature.address.billing.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.lib.address.domain.AddressSuggester
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import javax.inject.Inject

class OrderBillingAddressUseCase @Inject constructor(
    private val addressBookRepository: AddressBookRepository,
    private val orderDetailsRepository: OrderDetailsRepository,
) : AddressSuggester {

    override suspend fun fetchSuggestions(provideOrderAddress: Boolean, orderId: String?): Result<BillingAddress?, Throwable> {
        return if (provideOrderAddress) {
            // The cast gives the result the OrderDetails2 type so billingAddress can be read; a
            // Failure is passed back unchanged.
            when (val orderSlots = orderDetailsRepository.getOrderSlots(orderId) as Result<OrderDetails2, Throwable>) {
                is Result.Success -> Result.Success(orderSlots.data.billingAddress)
                is Result.Failure -> orderSlots
            }
        } else {
            when (val defaultAddress = addressBookRepository.getDefaultAddress()) {
                is Result.Success -> defaultAddress
                is Result.Failure -> {
                    val error = defaultAddress.error
                    // A ResponseFailureException means there is no default address yet
                    if (error !is ResponseFailureException) {
                        // Rewrapped because the failure from the repository is typed differently
                        // from this function's Result.
                        Result.Failure(error)
                    } else {
                        // The caller then gets "no suggestion" instead of an error, the same shape
                        // as an order with no billing address.
                        Result.Success(null)
                    }
                }
            }
        }
    }
}
