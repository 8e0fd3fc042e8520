/*
 * Builds a BasketManagerImpl for a given draft basket id. The constructor holds every shared
 * dependency once. Each createBasketManager call asks DraftBasketRepositoryFactory for a
 * repository bound to that id. The new manager then shares all the other held instances with every
 * manager this factory has built. Nothing is cached, so two calls with the same id give two
 * independent managers over separate repositories.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.analytics.BasketAnalyticsHandler
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient
import com.renmero.mobile.android.lib.product.domain.ProductRepository
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.DraftBasketManagerFactory
import kotlinx.coroutines.CoroutineScope

class DraftBasketManagerFactoryImpl(
    private val draftBasketRepositoryFactory: DraftBasketRepositoryFactory,
    private val orderEditRestClient: OrderEditRestClient,
    private val schedulers: AppSchedulers,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val productRepository: ProductRepository,
    private val basketRestrictionGroupRepository: RestrictionGroupRepository,
    private val cartRestrictionGroupRepository: RestrictionGroupRepository,
    private val basketAnalyticsHandler: BasketAnalyticsHandler,
    private val config: Config,
    private val globalScope: CoroutineScope,
    private val checkoutRepository: ICheckoutRepository,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase
) : DraftBasketManagerFactory {

    /**
     * The positional order matches provideBasketManager in BasketModule, with checkoutRepository
     * before config and isFeatureEnabled after globalScope. Only the repository differs between
     * managers.
     */
    override fun createBasketManager(basketId: String): BasketManager =
        BasketManagerImpl(
            draftBasketRepositoryFactory.createBasketRepository(basketId),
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
}
