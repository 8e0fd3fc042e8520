/*
 * Hilt module in the singleton component. It maps three promo selector interfaces to this
 * feature's implementations with @Binds, so code asking for an interface receives the
 * implementation without a provider method.
 */
package com.renmero.mobile.android.feature.promoselector.di;

import com.renmero.mobile.android.feature.promoselector.data.PromoSelectorRepository;
import com.renmero.mobile.android.feature.promoselector.domain.analytics.PromoSelectorAnalyticsEvents;
import com.renmero.mobile.android.feature.promoselector.domain.usecase.OrderPromotionsUseCase;
import com.renmero.mobile.android.lib.promoselector.domain.PromotionSelectionRepository;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.PromoSelectorEventFactory;
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSubmitter;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PromoSelectorBindingsModule {
    /**
     * Analytics events are built by this feature's own events class.
     */
    @Binds
    public abstract PromoSelectorEventFactory bindPromoSelectorEventFactory(PromoSelectorAnalyticsEvents impl);

    /**
     * The submitter role is served by a use case rather than a repository.
     */
    @Binds
    public abstract PromotionSubmitter bindPromotionSubmitter(OrderPromotionsUseCase impl);

    @Binds
    public abstract PromotionSelectionRepository bindPromotionSelectionRepository(PromoSelectorRepository impl);
}
