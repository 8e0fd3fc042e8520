/*
 * A Dagger interface module whose abstract @Binds functions each map one interface to the class
 * injected for it. Dagger checks at compile time that each implementation is a subtype of its
 * interface and that no interface is bound twice in the component.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketService
import com.renmero.mobile.android.feature.basket.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketItemGrouper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.ReasonPairMapper
import com.renmero.mobile.android.feature.basket.data.mapper.SmallOrderMessageFormatter
import com.renmero.mobile.android.feature.basket.data.repository.BasketEventEmitter
import com.renmero.mobile.android.feature.basket.data.repository.ProductMapStore
import com.renmero.mobile.android.feature.basket.data.repository.SubstitutionCache
import com.renmero.mobile.android.feature.basket.domain.model.BasketTotalsTracker
import com.renmero.mobile.android.feature.basket.navigation.SmallOrderChargeNavigator
import com.renmero.mobile.android.feature.basket.navigation.UnavailableItemsDialogNavigator
import com.renmero.mobile.android.feature.basket.navigation.UnavailableItemsNavigator
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemListMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketListMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper as BasketSummaryFactoryImpl
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory

/** Binds lib.basket's data interfaces to the active basket's data layer here (BasketDataModule provides the rest). */
@Module
@InstallIn(SingletonComponent::class)
interface BasketDataBindings {
    /**
     * BasketUpdateRepository comes from this same package, so it needs no import.
     */
    @Binds fun localDataSource(impl: BasketUpdateRepository): BasketLocalDataSource
    /**
     * Unlike most bindings here, both the interface and the implementation live in the feature's
     * network datasource package.
     */
    @Binds fun service(impl: BasketRemoteDataSource): BasketService
    @Binds fun cache(impl: SubstitutionCache): BasketCache
    @Binds fun localCache(impl: ProductMapStore): BasketLocalCache
    @Binds fun repository(impl: BasketEventEmitter): BasketRepository
    /**
     * Every BasketQuantities injection receives BasketTotalsTracker from the feature's domain
     * model package.
     */
    @Binds fun quantities(impl: BasketTotalsTracker): BasketQuantities
    /**
     * Bindings are matched by type alone, so an implementation's name need not match its
     * interface: SmallOrderMessageFormatter serves BasketIdMapper, and ReasonPairMapper serves
     * BasketListMapper.
     */
    @Binds fun idMapper(impl: SmallOrderMessageFormatter): BasketIdMapper
    @Binds fun itemListMapper(impl: BasketItemGrouper): BasketItemListMapper
    @Binds fun itemMapper(impl: BasketModelMapper): BasketItemMapper
    @Binds fun listMapper(impl: ReasonPairMapper): BasketListMapper
    @Binds fun pageAnalyticsMapper(impl: AnalyticsMapper): BasketPageAnalyticsMapper
    /**
     * The feature's own BasketSummaryMapper is imported under the alias BasketSummaryFactoryImpl,
     * so here it serves BasketSummaryFactory.
     */
    @Binds fun summaryFactory(impl: BasketSummaryFactoryImpl): BasketSummaryFactory
    /**
     * Without the alias, BasketSummaryMapper here is the lib.basket interface, implemented by
     * BasketDataMapper. Changing the alias or the imports would change which class each of these
     * two lines binds.
     */
    @Binds fun summaryMapper(impl: BasketDataMapper): BasketSummaryMapper
    @Binds fun dialogNavigator(impl: SmallOrderChargeNavigator): BasketDialogNavigator
    /**
     * UnavailableItemsNavigator is the feature's own navigation interface rather than a lib.basket
     * one.
     */
    @Binds fun unavailableItemsNavigator(impl: UnavailableItemsDialogNavigator): UnavailableItemsNavigator
}
