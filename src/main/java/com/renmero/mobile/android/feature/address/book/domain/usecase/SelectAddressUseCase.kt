/*
 * Removes the address with the given id through the repository. Then it invokes the propositions
 * use case with the DeliveryAddressesOnly scope. If the removal throws, that call is skipped.
 */
package com.renmero.mobile.android.feature.address.book.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase

class SelectAddressUseCase @Inject constructor(
    private val addressRepository: AddressBookRepository,
    private val propositions: PropositionsUseCase,
) {

    suspend fun selectAddress(addressId: String) {
        addressRepository.deleteAddress(addressId)
        propositions(PropositionsUseCase.PropositionScope.DeliveryAddressesOnly)
    }
}
