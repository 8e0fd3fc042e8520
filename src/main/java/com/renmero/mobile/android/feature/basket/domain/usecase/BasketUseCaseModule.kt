/*
 * Each abstract @Binds method pairs an implementation (its parameter type) with the key it is
 * offered under (its return type), so any class in the singleton component that injects the key
 * receives that implementation. Dagger checks, when it generates the graph, that every
 * implementation is a subtype of its key and can itself be built, and it rejects a second binding
 * for the same key. @Binds adds no scope, so whether one instance is shared depends on the
 * implementation class. Several keys and implementations share simple names across packages, and
 * imports and aliases decide which one each line means.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.feature.basket.analytics.BasketItemAnalyticsTracker
import com.renmero.mobile.android.feature.basket.data.BasketRepositoryProvider
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitFlagSetter
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.BasketChangeBottomSheetFactoryImpl
import com.renmero.mobile.android.feature.localpush.usecase.NotificationOpenedUseCase
import com.renmero.mobile.android.lib.basket.analytics.BasketPageAnalytics
import com.renmero.mobile.android.lib.basket.data.BasketDataSourceFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketDiffUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketProductMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketRetryUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.CoreBasketUseCaseFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterUseCaseFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.GetOrderItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.GroupItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.IsBasketEmptyUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadTotalsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStateUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStatusUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveTotalUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ProductAvailabilityUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetUseCaseFactory
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemQuantityUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SlotMatcher
import com.renmero.mobile.android.lib.basket.domain.usecase.SortItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.TrackItemUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitListener
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.product.domain.ProductEventSource
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapper
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapperImpl
import com.renmero.mobile.android.lib.basket.ui.mapper.SmallOrderChargeBottomSheetStateMapperImpl
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler as BasketErrorHandlerApi
import com.renmero.mobile.android.lib.basket.domain.usecase.RefreshBasketUseCase as RefreshBasketUseCaseApi
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase as ObserveBasketErrorsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitBasketUseCase as SplitBasketUseCaseApi
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase as SplitBasketUseCaseImpl
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketResetUseCase as BasketRetryUseCaseImpl
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import dagger.multibindings.IntoSet

/** Binds the basket use cases of lib.basket (and core.basket's BasketItemUseCase, lib.basket's small order charge sheet and edit order card mappers) to their implementations. */
@Module
@InstallIn(SingletonComponent::class)
internal interface BasketUseCaseModule {
    /**
     * BasketFlowUseCase2 is a separate class from BasketFlowUseCase, which serves
     * ObserveTotalUseCase. The module itself is never instantiated, and none of these methods is
     * ever called.
     */
    @Binds fun observeItems(impl: BasketFlowUseCase2): ObserveItemsUseCase
    @Binds fun setItemQuantity(impl: AddToBasketUseCase): SetItemQuantityUseCase
    @Binds fun setItems(impl: WishlistAddUseCase): SetItemsUseCase
    @Binds fun loadBasket(impl: CheckoutBlockersProvider): LoadBasketUseCase
    @Binds fun trackItem(impl: RemoveProductUseCase): TrackItemUseCase
    @Binds fun observeSlot(impl: LoadingStateUseCase): ObserveSlotUseCase
    @Binds fun observeStatus(impl: CartFlowUseCase): ObserveStatusUseCase
    /**
     * BasketRefreshUseCase2 and BasketRefreshUseCase (bound as ClearBasketUseCase) are separate
     * classes, so each key gets its own implementation.
     */
    @Binds fun syncBasket(impl: BasketRefreshUseCase2): SyncBasketUseCase
    /**
     * RefreshBasketUseCase here is the class in this package, because the lib interface of that
     * name is imported only under the alias RefreshBasketUseCaseApi, which is bound separately to
     * PreferredPropositionApplier.
     */
    @Binds fun checkout(impl: RefreshBasketUseCase): CheckoutUseCase
    @Binds fun isBasketEmpty(impl: BasketRepositoryFlagUseCase): IsBasketEmptyUseCase
    @Binds fun mapToResult(impl: BasketLayoutUseCase): MapToResultUseCase
    @Binds fun viewState(impl: BasketViewModeUseCase): BasketViewStateProvider
    @Binds fun snapshot(impl: CurrentBasketUseCase): BasketSnapshotProvider
    @Binds fun pageTracker(impl: BasketEventTracker): BasketPageTracker
    @Binds fun analyticsProvider(impl: BasketAnalyticsUseCase): BasketAnalyticsProvider
    /**
     * The lib ObserveBasketUseCase is requested under its import alias ObserveBasketErrorsUseCase,
     * while the unqualified ObserveBasketUseCase parameter is this package's own class.
     */
    @Binds fun observeBasketErrors(impl: ObserveBasketUseCase): ObserveBasketErrorsUseCase
    /**
     * Both sides are called SplitBasketUseCase, so aliases tell them apart: the feature's split
     * class serves the lib split interface.
     */
    @Binds fun splitBasket(impl: SplitBasketUseCaseImpl): SplitBasketUseCaseApi
    @Binds fun splitListener(impl: SplitFlagSetter): SplitListener
    @Binds fun addItemsToSlot(impl: BasketAddItemsToSlotUseCase): AddItemsToSlotUseCase
    @Binds fun orderItems(impl: GetOrderItemsUseCaseImpl): GetOrderItemsUseCase
    @Binds fun applyBasket(impl: ItemUpdateUseCase): ApplyBasketUseCase
    @Binds fun belowMinimumSpend(impl: MinSpendNotificationUseCase): BasketComparator
    /**
     * As with ObserveBasketUseCase, the unqualified BasketErrorHandler is this package's class,
     * and the lib interface is reached only through the BasketErrorHandlerApi alias.
     */
    @Binds fun errorHandler(impl: BasketErrorHandler): BasketErrorHandlerApi
    @Binds fun productMapper(impl: SelectiveCheckoutBasketUseCase): BasketProductMapper
    @Binds fun clearBasket(impl: BasketRefreshUseCase): ClearBasketUseCase
    @Binds fun itemCount(impl: BasketItemQuantityUseCase): ItemCountUseCase
    @Binds fun productAvailability(impl: BasketLimitReachedUseCase): ProductAvailabilityUseCase
    @Binds fun runBasketAction(impl: LoadingScope): RunBasketActionUseCase
    @Binds fun sortItems(impl: PromotionEnrichmentUseCase): SortItemsUseCase
    @Binds fun submitBasket(impl: AddProductsUseCaseImpl): SubmitBasketUseCase
    @Binds fun updateItems(impl: BasketUpdateItemsUseCase): UpdateItemsUseCase
    /**
     * The explicit import of lib's BasketResetUseCase outranks the same-named class in this
     * package, so this key is the lib interface. The package's own BasketResetUseCase is bound
     * under BasketRetryUseCase through its alias BasketRetryUseCaseImpl.
     */
    @Binds fun reset(impl: BasketRegionChangeUseCase): BasketResetUseCase
    @Binds fun basketItem(impl: AddBasketItemUseCase): BasketItemUseCase
    /**
     * BasketEventLogger has no import, so it resolves to this package.
     */
    @Binds fun eventLogger(impl: ProductChangeAnalytics): BasketEventLogger
    @Binds fun pageAnalytics(impl: BasketItemAnalyticsTracker): BasketPageAnalytics
    @Binds fun summaryBuilder(impl: BasketSummaryUseCase): SummaryBuilder
    @Binds fun smallOrderChargeSheet(impl: SmallOrderChargeBottomSheetStateMapperImpl): BasketItemMapper
    @Binds fun editOrderCard(impl: BasketUiMapperImpl): BasketUiMapper
    /**
     * BasketRetryUseCaseImpl is an import alias for this package's BasketResetUseCase, not a
     * separate class.
     */
    @Binds fun basketRetry(impl: BasketRetryUseCaseImpl): BasketRetryUseCase
    /**
     * Resetting through ResetBasketUseCase therefore runs the localpush feature's
     * NotificationOpenedUseCase.
     */
    @Binds fun resetBasket(impl: NotificationOpenedUseCase): ResetBasketUseCase
    /**
     * Written with full package names. BasketPreferences must implement the fun interface
     * IsRegionChangeFromUser, and its invoke supplies the answer to every injector of that
     * interface.
     */
    @Binds fun regionChangeFromUser(impl: com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences): com.renmero.mobile.android.feature.basket.domain.usecase.split.IsRegionChangeFromUser
    @Binds fun observeState(impl: ObserveBasketStateUseCase): ObserveStateUseCase
    @Binds fun filterItems(impl: BasketItemProcessor): FilterItemsUseCase
    @Binds fun observeTotal(impl: BasketFlowUseCase): ObserveTotalUseCase
    /**
     * The lib RefreshBasketUseCase, reached through its alias, is served by
     * PreferredPropositionApplier, while the feature's RefreshBasketUseCase serves
     * CheckoutUseCase.
     */
    @Binds fun refreshBasket(impl: PreferredPropositionApplier): RefreshBasketUseCaseApi
    @Binds fun loadTotals(impl: BasketTypeProvider): LoadTotalsUseCase
    @Binds fun filterFactory(impl: BasketUseCaseFactory): FilterUseCaseFactory
    @Binds fun coreFactory(impl: BasketEventUseCaseFactory): CoreBasketUseCaseFactory
    @Binds fun resetFactory(impl: PrimaryBasketFactory): ResetUseCaseFactory
    /**
     * Crosses into the feature's data layer: BasketRepositoryProvider supplies lib's
     * BasketDataSourceFactory.
     */
    @Binds fun dataSourceFactory(impl: BasketRepositoryProvider): BasketDataSourceFactory
    @Binds fun basketChangeContent(impl: BasketChangeBottomSheetFactoryImpl): BasketChangeContent
    @Binds fun basketDiff(impl: BasketPropositionUseCase): BasketDiffUseCase
    @Binds fun groupItems(impl: BasketQuantityEnricher): GroupItemsUseCase
    @Binds fun slotMatcher(impl: BasketChangeModalUseCase): SlotMatcher
    @Binds fun updateSlot(impl: UpdateBasketItemUseCase): UpdateSlotUseCase
    @Binds @IntoSet fun basketEventSource(impl: BasketEventSource): ProductEventSource
}
