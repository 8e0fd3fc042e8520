/*
 * Hilt bindings for the address feature in the singleton component. AddressSupplier resolves to an
 * AddressLookupModeProvider built from the feature-flag use case and config. AddressSearchSource
 * resolves to an AddressBookSearchRepository built from the network source, DTO mapper and config.
 * A plain Long of 500 is also provided.
 */
package com.renmero.mobile.android.feature.address.di

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupModeProvider
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.config.model.ConfigModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AddressModule {
    companion object AddressProviders {
        /**
         * Unscoped, so each injection site receives a new provider instance.
         */
        @Provides
        fun createSearchUseCase(
            isFeatureEnabled: IsFeatureEnabledUseCase,
            config: ConfigModel,
        ): AddressSupplier = AddressLookupModeProvider(isFeatureEnabled,config)

        @Provides
        @Singleton
        fun createSearchRepository(
            networkSource: AddressBookNetworkSource2,
            mapper: AddressDtoMapper,
            config: ConfigModel,
        ): AddressSearchSource = AddressBookSearchRepository(networkSource,mapper,config)

        /**
         * Has no qualifier, so this binding supplies any unqualified Long injected from this
         * graph. The method name reads the value as 500 milliseconds.
         */
        @Provides
        fun getDebounceMillis(): Long = 500
    }
}
