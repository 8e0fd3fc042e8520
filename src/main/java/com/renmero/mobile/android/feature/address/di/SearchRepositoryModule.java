/*
 * Supplies AddressSearchSource by passing the address book network source, DTO mapper and config
 * to AddressModule.AddressProviders.createSearchRepository.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2;
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper;
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

public abstract class SearchRepositoryModule implements dagger.internal.Provider {
    public static AddressSearchSource provideSearchRepository(
        final AddressBookNetworkSource2 addressBookSource,
        final AddressDtoMapper addressDtoMapper,
        final ConfigModel configModel
    ) {
        // A null result from the factory fails here with checkNotNullFromProvides, so consumers
        // never receive a null search source.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            AddressModule.AddressProviders.createSearchRepository(addressBookSource, addressDtoMapper, configModel));
    }
}
