/*
 * Sends the edited fields for an address through the repository. Then it invokes the propositions
 * use case with the DeliveryAddressesOnly scope.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.EditAddressDto
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase

class UpdateAddressUseCase @Inject constructor(
    private val addressRepository: AddressBookRepository,
    private val propositions: PropositionsUseCase,
) {

    /**
     * The propositions call runs only after the update returns. An exception from the update
     * propagates and skips it.
     */
    suspend fun updateAddress(addressId: String, edittedFields: EditAddressDto) {
        addressRepository.updateAddress(addressId, edittedFields)
        propositions(PropositionsUseCase.PropositionScope.DeliveryAddressesOnly)
    }
}
