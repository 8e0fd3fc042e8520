/*
 * Hilt module in the singleton component that wires basket data access and basket managers. The
 * active basket gets a BasketRepository over the active basket and cart data sources, and a
 * BasketManagerImpl is built around it. Draft baskets instead get a factory that builds a manager
 * per basket id on demand. None of the provider methods has a scope annotation, so Dagger runs
 * them again for each injection request.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.analytics.BasketAnalyticsHandler
import com.renmero.mobile.android.feature.basket.data.datasource.network.ActiveBasketDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.ActiveCartDataSource
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient
import com.renmero.mobile.android.lib.product.domain.ProductRepository
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.DraftBasketManagerFactory
import com.renmero.mobile.core.basket.data.datasource.network.mapper.BasketMapper
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CartMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object BasketModule {

    /**
     * The repository gets the active basket and cart sources, passed in constructor order.
     */
    @Provides
    fun provideActiveBasketRepository(
        activeBasketDataSource: ActiveBasketDataSource,
        basketConverter: BasketMapper,
        cartDataSource: ActiveCartDataSource,
        cartMapper: CartMapper,
        isFeatureEnabled: IsFeatureEnabledUseCase
    ): BasketRepository =
        BasketRepository(
            activeBasketDataSource,
            basketConverter,
            cartDataSource,
            cartMapper,
            isFeatureEnabled
        )

    /**
     * The arguments are positional and follow BasketManagerImpl's constructor, not this method's
     * parameter list. checkoutRepository comes before config, and isFeatureEnabled comes after
     * globalScope. The two RestrictionGroupRepository arguments share a type, so swapping them
     * would still compile while mixing up basket and cart restrictions. Any reordering must be
     * checked against the constructor.
     */
    @Provides
    fun provideBasketManager(
        activeBasketRepository: BasketRepository,
        orderEditRestClient: OrderEditRestClient,
        schedulers: AppSchedulers,
        appCoroutinesDispatchers: AppCoroutinesDispatchers,
        productRepository: ProductRepository,
        basketRestrictionGroupRepository: RestrictionGroupRepository,
        cartRestrictionGroupRepository: RestrictionGroupRepository,
        basketAnalyticsHandler: BasketAnalyticsHandler,
        checkoutRepository: ICheckoutRepository,
        isFeatureEnabled: IsFeatureEnabledUseCase,
        config: Config,
        globalScope: CoroutineScope,
        getActiveSubscription: GetActiveSubscriptionUseCase
    ): BasketManager =
        BasketManagerImpl(
            activeBasketRepository,
            orderEditRestClient,
            schedulers,
            appCoroutinesDispatchers,
            productRepository,
            basketRestrictionGroupRepository,
            cartRestrictionGroupRepository,
            basketAnalyticsHandler,
            checkoutRepository,
            config,
            globalScope,
            isFeatureEnabled,
            getActiveSubscription
        )

    /**
     * It takes the same dependencies as provideBasketManager, except that a repository factory
     * replaces the ready-made repository. The arguments are named, so their order here does not
     * need to match the constructor.
     */
    @Provides
    fun provideDraftBasketManagerFactory(
        draftBasketRepositoryFactory: DraftBasketRepositoryFactory,
        orderEditRestClient: OrderEditRestClient,
        schedulers: AppSchedulers,
        appCoroutinesDispatchers: AppCoroutinesDispatchers,
        productRepository: ProductRepository,
        basketRestrictionGroupRepository: RestrictionGroupRepository,
        cartRestrictionGroupRepository: RestrictionGroupRepository,
        basketAnalyticsHandler: BasketAnalyticsHandler,
        config: Config,
        globalScope: CoroutineScope,
        checkoutRepository: ICheckoutRepository,
        isFeatureEnabled: IsFeatureEnabledUseCase,
        getActiveSubscription: GetActiveSubscriptionUseCase
    ): DraftBasketManagerFactory =
        DraftBasketManagerFactoryImpl(
            draftBasketRepositoryFactory = draftBasketRepositoryFactory,
            orderEditRestClient = orderEditRestClient,
            schedulers = schedulers,
            appCoroutinesDispatchers = appCoroutinesDispatchers,
            productRepository = productRepository,
            basketRestrictionGroupRepository = basketRestrictionGroupRepository,
            cartRestrictionGroupRepository = cartRestrictionGroupRepository,
            basketAnalyticsHandler = basketAnalyticsHandler,
            config = config,
            globalScope = globalScope,
            checkoutRepository = checkoutRepository,
            isFeatureEnabled = isFeatureEnabled,
            getActiveSubscription = getActiveSubscription
        )
}
