/*
 * Hilt module in the singleton component that hands out the favourites feature's implementations
 * under lib interfaces. All providers but one take an already injected implementation and return
 * it unchanged as the interface type. The other builds a FavoritesContainerDiFactory itself. The
 * product source is not a sole binding: it is added to a multibound set of ProductEventSource.
 */
package com.renmero.mobile.android.feature.favorites.di

import com.renmero.mobile.android.feature.favorites.domain.FavoritesProductSource
import com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerResolverImpl
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase
import com.renmero.mobile.android.lib.favorites.domain.usecase.UpdateFavorite
import com.renmero.mobile.android.lib.product.domain.ProductEventSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerDiFactory
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater
import com.renmero.mobile.android.feature.favorites.domain.usecase.RepositoryFavoritesUpdater
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependenciesFactory

/** The favourites feature's implementations of the lib interfaces. */
@Module
@InstallIn(SingletonComponent::class)
object FavoritesModule {

    @Provides
    fun provideFavoritesContainerResolver(impl: FavoritesContainerResolverImpl): FavoritesContainerResolver = impl

    /**
     * Two classes share the name FavoritesRepository, so both are written fully qualified: the
     * feature's data class is returned as the lib's domain interface.
     */
    @Provides
    fun provideFavoritesRepository(impl: com.renmero.mobile.android.feature.favorites.data.FavoritesRepository): com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository = impl

    @Provides
    fun provideUpdateFavorite(useCase: ChangeFavoriteStatusUseCase): UpdateFavorite = useCase

    @Provides
    fun provideFavoritesUpdater(impl: RepositoryFavoritesUpdater): FavoritesUpdater = impl

    /**
     * The provider has no scope annotation, so a new FavoritesContainerDiFactory is made on every
     * request.
     */
    @Provides
    fun provideFavoritesDependenciesFactory(): FavoritesDependenciesFactory = FavoritesContainerDiFactory()

    @Provides
    @IntoSet
    fun provideFavoritesProductSource(source: FavoritesProductSource): ProductEventSource = source
}
