/*
 * Binds the lib order history and order details interfaces to feature classes for the whole app;
 * some of those classes come from the orderdetails packages. Each @Binds only redirects a request,
 * so swapping an implementation here changes every screen that injects the interface. A second
 * binding of the same type anywhere in the graph fails the build.
 */
package com.renmero.mobile.android.feature.order.di;

import com.renmero.mobile.android.feature.order.ui.mapper.DefaultOrderHistoryMapper;
import com.renmero.mobile.android.feature.order.ui.mapper.OrderItemsPresentationMapperImpl;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryUiMapper;
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class OrderBindingsModule {
    /**
     * Only the two mapper bindings use imports; the rest spell out full names.
     */
    @Binds
    public abstract OrderItemsPresentationMapper bindOrderItemsPresentationMapper(OrderItemsPresentationMapperImpl impl);

    @Binds
    public abstract OrderHistoryUiMapper bindOrderHistoryUiMapper(DefaultOrderHistoryMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase bindSendOrderUpdateUseCase(com.renmero.mobile.android.feature.order.domain.usecase.OrderEditUseCase impl);

    /**
     * The details screen renderer comes from the orderdetails compose navigation package.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer bindOrderDetailsScreenRenderer(com.renmero.mobile.android.feature.orderdetails.composedui.navigation.EditOrderDialogContentLauncherImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository bindOrderDetailsRepository(com.renmero.mobile.android.feature.orderdetails.data.repository.OrderDetailsRepositoryImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.usecase.UpdateOrderItemUseCase bindUpdateOrderItemUseCase(com.renmero.mobile.android.feature.order.domain.usecase.OrderCompletionUseCase impl);

    /**
     * History fetches go through ConsentedOrderHistoryUseCase.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase bindFetchOrderHistoryUseCase(com.renmero.mobile.android.feature.order.domain.usecase.ConsentedOrderHistoryUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper bindOrderItemsMapper(com.renmero.mobile.android.feature.order.ui.mapper.OrderListItemMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.mapper.OrderDetailsDomainMapper bindOrderDetailsDomainMapper(com.renmero.mobile.android.feature.order.domain.mapper.OrderDetailsMapper impl);

    /**
     * LoadOrdersUseCase resolves to OrderSlotUseCase, and PromoEligibilityUseCase below resolves
     * to OrderEditEligibility.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.usecase.LoadOrdersUseCase bindLoadOrdersUseCase(com.renmero.mobile.android.feature.order.domain.usecase.OrderSlotUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.order.details.domain.usecase.PromoEligibilityUseCase bindPromoEligibilityUseCase(com.renmero.mobile.android.feature.order.domain.usecase.OrderEditEligibility impl);
}
