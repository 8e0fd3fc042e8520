/*
 * Builds the map lookup's data and domain objects with @Provides functions in the module's
 * companion object, which Dagger uses as the holder of providers for this abstract Kotlin module.
 * Data flows from the cache and network source into MapLookupRepositoryImpl, and from that
 * repository into the reverse geocoder and both lookup use cases. Only the cache is a singleton.
 * Every other provider builds a fresh object for each injection, so separate repositories and use
 * cases still read and write the one cache.
 */
package com.renmero.mobile.android.feature.address.maplookup.di

import android.content.Context
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.maplookup.data.MapLookupCache
import com.renmero.mobile.android.feature.address.maplookup.data.MapLookupRepositoryImpl
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByLocationUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByQueryUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.MapLookupRepository
import com.renmero.mobile.android.feature.address.maplookup.domain.ReverseGeocoder
import com.renmero.mobile.android.feature.address.maplookup.ui.ResourceIdResolver
import com.renmero.mobile.android.feature.address.maplookup.ui.ReverseGeocodingHintProvider
import com.renmero.mobile.android.feature.address.util.LocationFetcher
import com.renmero.mobile.android.feature.address.util.LocationSource
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** What the map lookup's three view models (map, search, confirmation) take that has no injected constructor. */
@Module
@InstallIn(SingletonComponent::class)
abstract class MapLookupModule {
    companion object MapLookupProviders {
        /** One cache for the app's lifetime, so the last lookups are shared between the screens. */
        @Provides
        @Singleton
        fun provideMapLookupCache(): MapLookupCache = MapLookupCache()

        /**
         * The repository is returned as its interface, so injecting MapLookupRepository never
         * exposes the concrete class. It takes the network source, the shared cache and the DTO
         * mapper.
         */
        @Provides
        fun provideMapLookupRepository(
            networkSource: AddressBookNetworkSource,
            cache: MapLookupCache,
            mapper: AddressDtoMapper,
        ): MapLookupRepository = MapLookupRepositoryImpl(networkSource, cache, mapper)

        /**
         * The reverse geocoder and the two lookup use cases each receive their own repository
         * instance, built by the provider above.
         */
        @Provides
        fun provideReverseGeocoder(repository: MapLookupRepository): ReverseGeocoder = ReverseGeocoder(repository)

        @Provides
        fun provideLookupByQueryUseCase(repository: MapLookupRepository): LookupByQueryUseCase = LookupByQueryUseCase(repository)

        @Provides
        fun provideLookupByLocationUseCase(repository: MapLookupRepository): LookupByLocationUseCase = LookupByLocationUseCase(repository)

        @Provides
        fun provideReverseGeocodingHintProvider(isFeatureEnabled: IsFeatureEnabledUseCase): ReverseGeocodingHintProvider =
            ReverseGeocodingHintProvider(isFeatureEnabled)

        @Provides
        fun provideResourceIdResolver(): ResourceIdResolver = ResourceIdResolver()

        /**
         * LocationSource is backed by LocationFetcher. It is given the application context rather
         * than an activity's, plus the permission requester, so the source holds no activity
         * context.
         */
        @Provides
        fun provideLocationSource(
            @ApplicationContext context: Context,
            permissionRequester: PermissionRequester,
        ): LocationSource = LocationFetcher(context, permissionRequester)
    }
}
