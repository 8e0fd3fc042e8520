package com.renmero.mobile.android.feature.address.book.data

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.EditAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.model.AddressEntry
import com.renmero.mobile.android.feature.address.book.ui.AddressActionType
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.lib.config.model.ConfigModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddressBookRepository(
    private val bookAddressMapper: AddressDomainToDtoMapper,
    private val addressMapper: AddressDtoMapper,
    private val deliveryMapper: DeliveryAddressMapper,
    private val remoteDataSource: AddressBookNetworkSource,
    config: ConfigModel,
) {

    /**
     * Default MutableSharedFlow: no replay and no buffer, so an event emitted with no collector is
     * lost, and emitEvent suspends until every active collector has taken it.
     */
    private val _events = MutableSharedFlow<AddressActionType>()

    val events = _events.asSharedFlow()

    /**
     * Only the first configured tenant id is used; with none configured it stays null and is
     * passed as null to the default-address and billing calls.
     */
    private val tenantId: String? = config.tenantIds().firstOrNull()

    /**
     * The whole list is sent in one call and the response is mapped back to domain objects.
     */
    suspend fun syncAddresses(addresses: List<AddressEntry>) = remoteDataSource.getAddressesByForm(bookAddressMapper.toDtoList(addresses)).let(addressMapper::toDomain)

    suspend fun fetchAddress(addressId: String) = remoteDataSource.getDeliverability(addressId)

    suspend fun setDefaultAddress(
        addressId: String?,
        billingAddressId: String?,
    ) = remoteDataSource.getAddressForm(addressId, billingAddressId)

    suspend fun getDefaultAddress() = remoteDataSource.getDefaultBillingAddress(tenantId)

    suspend fun addAddress(addAddressDto: AddAddressDto) = remoteDataSource.addAddress(addAddressDto)

    /**
     * Returns Unit; any result from the data source is discarded.
     */
    suspend fun deleteAddress(id: String) {
        remoteDataSource.deleteAddress(id)
    }

    suspend fun updateAddress(addressId: String, address: EditAddressDto) {
        remoteDataSource.editAddress(addressId, address)
    }

    suspend fun getAddresses() = remoteDataSource.getAddresses().map(deliveryMapper::toDeliveryAddress)

    suspend fun submitBilling(
        billingAddress: BillingAddress,
    ) = remoteDataSource.addBillingAddress(tenantId, billingAddress)

    suspend fun emitEvent(event: AddressActionType) {
        _events.emit(event)
    }

    companion object {
        /**
         * The flag value the address book use cases copy into their own constant; no flag is set.
         */
        const val ADDRESS_BOOK_FLAGS: Int = 0
    }
}
