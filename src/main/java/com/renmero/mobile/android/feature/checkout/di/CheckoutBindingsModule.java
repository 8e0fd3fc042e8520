package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutSummaryWidgetUseCase;
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase;
import com.renmero.mobile.android.feature.checkout.model.BasketMapper;
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository;
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryProvider;
import com.renmero.mobile.android.feature.checkout.summary.CheckoutSummaryRepository;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.BasketSummaryMapper;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.CheckoutPaymentMapper;
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository;
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketStateMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutPromoMapper;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository;
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck;
import com.renmero.mobile.android.lib.summarywidget.usecase.CheckoutSummaryBuilder;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CheckoutBindingsModule {
    @Binds
    public abstract CheckoutApi bindCheckoutApi(PlaceCheckoutRepository impl);

    @Binds
    public abstract ICheckoutRepository bindICheckoutRepository(PlaceCheckoutRepository impl);

    @Binds
    public abstract CheckoutRepository bindCheckoutRepository(CheckoutSummaryProvider impl);

    @Binds
    public abstract CheckoutStateRepository bindCheckoutStateRepository(CheckoutSummaryRepository impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.checkout.ui.CheckoutModelMapper bindCheckoutModelMapper(com.renmero.mobile.android.feature.checkout.ui.CheckoutModelMapper impl);

    @Binds
    public abstract CheckoutBasketMapper bindCheckoutBasketMapper(BasketMapper impl);

    @Binds
    public abstract CheckoutBasketStateMapper bindCheckoutBasketStateMapper(BasketSummaryMapper impl);

    @Binds
    public abstract CheckoutPromoMapper bindCheckoutPromoMapper(CheckoutPaymentMapper impl);

    @Binds
    public abstract FeatureCheck bindFeatureCheck(PaymentChecksUseCase impl);

    @Binds
    public abstract CheckoutSummaryBuilder bindCheckoutSummaryBuilder(CheckoutSummaryWidgetUseCase impl);
}
