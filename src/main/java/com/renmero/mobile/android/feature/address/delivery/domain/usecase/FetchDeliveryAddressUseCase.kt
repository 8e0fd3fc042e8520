/*
 * Adds an address through the address book repository, then triggers the propositions use case
 * limited to delivery addresses, and returns the DeliveryAddress the repository produced.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase

class FetchDeliveryAddressUseCase @Inject constructor(
    private val addressBookRepository: AddressBookRepository,
    private val propositionsUseCase: PropositionsUseCase
) {

    suspend fun fetchDeliveryAddress(
        addAddressDto: AddAddressDto
    ): DeliveryAddress {

        val result = addressBookRepository.addAddress(addAddressDto)
        // Only reached when addAddress returns normally; an exception from either call propagates
        // to the caller unchanged.
        propositionsUseCase(PropositionsUseCase.PropositionScope.DeliveryAddressesOnly)

        return result
    }
}
