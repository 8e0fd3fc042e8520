/*
 * Builds the BasketItemUseCase for a given basket data source by pairing AddBasketItemUseCase with
 * a ProductChangeAnalytics logger bound to that same source. The analytics, subscription provider,
 * quantity trackers, mapper and coroutine scope are injected once and shared by every use case
 * this factory creates.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.analytics.BasketPageAnalytics;
import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.basket.domain.usecase.CoreBasketUseCaseFactory;
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

public final class BasketEventUseCaseFactory implements CoreBasketUseCaseFactory {
    public final BasketPageAnalytics analytics;
    public final SubscriptionStatusProvider subscriptionRepository;
    public final BasketQuantities limits;
    public final BasketPageAnalyticsMapper mapper;
    public final kotlinx.coroutines.CoroutineScope scope;

    @Inject
    public BasketEventUseCaseFactory(@NotNull BasketPageAnalytics analytics, @NotNull SubscriptionStatusProvider subscriptionRepository, @NotNull BasketQuantities limits, @NotNull BasketPageAnalyticsMapper mapper, @NotNull kotlinx.coroutines.CoroutineScope scope) {
        this.analytics = analytics;
        this.subscriptionRepository = subscriptionRepository;
        this.limits = limits;
        this.mapper = mapper;
        this.scope = scope;
    }

    @Override
    @NotNull
    public BasketItemUseCase create(@NotNull BasketDataSource basket) {
        // Each call returns a new pair of objects. The basket source is passed both to the
        // analytics logger and as the data source that receives the saved changes.
        return new AddBasketItemUseCase(
                new ProductChangeAnalytics(analytics, basket, subscriptionRepository, scope),
                limits, mapper, basket);
    }
}
