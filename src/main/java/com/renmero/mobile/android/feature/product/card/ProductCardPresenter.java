/*
 * Turns product card taps into analytics events, basket updates, notifications and one-shot
 * navigation actions. Handlers that need a screen change wrap a ProductCardAction in a fresh,
 * unconsumed EventState and put it into stateFlow, which callers read through getItemsFlow.
 * showProductSheet later takes such an action, together with an Activity and a FragmentManager,
 * and performs the navigation by dispatching on CardTypeIndex. Other callbacks forward to the
 * ProductCallbacks delegate or post a message through notificationHost. Event ids come from
 * uuidProvider, which onActionTriggered sets; until then getId returns null and the analytics
 * events that need an id are skipped.
 */
package com.renmero.mobile.android.feature.product.card;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import app.core.si;

import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.EllipsesClickedEvent;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsLabeled;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.feature.product.domain.analytics.ProductClickEvent;
import com.renmero.mobile.android.feature.product.domain.analytics.ProductSelectItemEvent;
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler;
import com.renmero.mobile.android.lib.contentexperience.analytics.ContentExperienceClickEvent;
import com.renmero.mobile.android.lib.contentexperience.analytics.RedirectToSponsoredProductDetailsEvent;
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesArgs;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.card.ProductCardAction;
import com.renmero.mobile.android.lib.product.card.ProductCardVisibility;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation;
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper;
import com.renmero.mobile.android.lib.product.domain.analytics.SelectItemPromotionClickEvent;
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper;
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData;
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddScreenRenderer;
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddItemMapper;
import com.renmero.mobile.android.lib.shoppinglists.ShoppingListsNavigator;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.NotificationHost;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductCardPresenter implements ProductCardContract, ProductCallbacks {
    @NotNull
    public final PageId pageId;
    /**
     * Passed to the basket use case on each add and to the alternatives screen.
     */
    public final boolean allowSubstitutions;
    /**
     * When present, it gates addToBasket through shouldShowBadge and is told about each add that
     * goes through, via onItemVisible.
     */
    @Nullable
    public final ProductCardVisibility cardListener;
    /**
     * Used only when navigating to the alternatives screen.
     */
    @Nullable
    public final BookedSlot bookedSlot;
    @Nullable
    public final String source;
    /**
     * Combined with product.isFeatured() to form the featured flag for product details and basket
     * adds, so a false value here makes that flag false for every product.
     */
    public final boolean canAddToBasket;
    @NotNull
    public final AuthPreferences preferences;
    @NotNull
    public final EventIdProvider analytics;
    @NotNull
    public final ProductCallbacks delegate;
    @NotNull
    public final NavigatorRegistry navigator;
    @NotNull
    public final ShoppingListsNavigator shoppingLists;
    @NotNull
    public final AuthLoginHandler authUseCase;
    @NotNull
    public final Resources resources;
    /**
     * Chosen in the constructor: the override when it is non-null, otherwise the default handler.
     */
    @NotNull
    public final NotificationHandler notificationHost;
    @NotNull
    public final BasketItemUseCase addToBasketUseCase;
    /**
     * Supplies the price passed to product details, looked up by the product's quantity
     * restriction group id.
     */
    @NotNull
    public final ItemPriceSource basketUpdateUseCase;
    @NotNull
    public final QuickAddPageViewReporter quickAddAnalytics;
    @NotNull
    public final QuickAddProductMapper quickAddMapper;
    @NotNull
    public final QuickAddScreenRenderer quickAddNavigator;
    @NotNull
    public final ProductAnalyticsMapper productAnalytics;
    @NotNull
    public final ActivityUseCase launchUseCase;
    /**
     * Holds only the latest action, so a new emission replaces any action that no collector has
     * read yet. tryEmit on a MutableStateFlow never suspends and always succeeds.
     */
    @NotNull
    public final MutableStateFlow<EventState<ProductCardAction>> stateFlow;
    @NotNull
    public final StateFlow<EventState<ProductCardAction>> state;
    /**
     * Null until onActionTriggered stores a provider. getId calls it anew each time rather than
     * caching an id.
     */
    public Function0<UUID> uuidProvider;

    /**
     * Receives both a default and an override for the notification handler, the basket use case
     * and the price source, and keeps exactly one of each.
     */
    public ProductCardPresenter(PageId pageId, boolean allowSubstitutions, ProductCardVisibility cardListener, BookedSlot bookedSlot, String source, boolean canAddToBasket, AuthPreferences preferences, EventIdProvider analytics, ProductCallbacks delegate, NavigatorRegistry navigator, ShoppingListsNavigator shoppingLists, AuthLoginHandler authUseCase, Resources resources, NotificationHandler notificationHost, NotificationHandler notificationHostOverride, BasketItemUseCase addToBasketUseCase, ItemPriceSource basketUpdateUseCase, BasketItemUseCase addToBasketUseCaseOverride, ItemPriceSource basketUpdateUseCaseOverride, QuickAddPageViewReporter quickAddAnalytics, QuickAddProductMapper quickAddMapper, QuickAddScreenRenderer quickAddNavigator, ProductAnalyticsMapper productAnalytics, ActivityUseCase launchUseCase) {
        this.pageId = pageId;
        this.allowSubstitutions = allowSubstitutions;
        this.cardListener = cardListener;
        this.bookedSlot = bookedSlot;
        this.source = source;
        this.canAddToBasket = canAddToBasket;
        this.preferences = preferences;
        this.analytics = analytics;
        this.delegate = delegate;
        this.navigator = navigator;
        this.shoppingLists = shoppingLists;
        this.authUseCase = authUseCase;
        this.resources = resources;
        this.quickAddAnalytics = quickAddAnalytics;
        this.quickAddMapper = quickAddMapper;
        this.quickAddNavigator = quickAddNavigator;
        this.productAnalytics = productAnalytics;
        this.launchUseCase = launchUseCase;
        // An override always wins when non-null. For example, with a handler passed as
        // notificationHostOverride, the notificationHost argument is ignored.
        this.notificationHost = notificationHostOverride != null ? notificationHostOverride : notificationHost;
        this.addToBasketUseCase = addToBasketUseCaseOverride != null ? addToBasketUseCaseOverride : addToBasketUseCase;
        this.basketUpdateUseCase = basketUpdateUseCaseOverride != null ? basketUpdateUseCaseOverride : basketUpdateUseCase;
        // The flow starts with an EventState holding no action, not yet consumed.
        MutableStateFlow<EventState<ProductCardAction>> flow = StateFlowKt.MutableStateFlow(new EventState(null, false));
        this.stateFlow = flow;
        this.state = FlowKt.asStateFlow(flow);
    }

    @Override
    public void onFavouriteToggled(@NotNull ProductItem item, int position, boolean isFavourite) {
        delegate.onFavouriteToggled(item, position, isFavourite);
    }

    @Override
    public void onClearSearch() {
        delegate.onClearSearch();
    }

    /**
     * The provider is stored before the call is forwarded, so later getId calls in this presenter
     * can produce event ids. A later call replaces the provider.
     */
    @Override
    public void onActionTriggered(@NotNull Function0 uuidProvider) {
        this.uuidProvider = uuidProvider;
        delegate.onActionTriggered(uuidProvider);
    }

    @Override
    public void onPlaceholderTapped() {
        // A placeholder tap uses the delegate's clear-search handling.
        delegate.onClearSearch();
    }

    @Override
    public void onSortChanged(@NotNull AnalyticsProductItem productItem, boolean isFavourite) {
        delegate.onSortChanged(productItem, isFavourite);
    }

    @Override
    public void onQueryChanged(@NotNull String message) {
        // The incoming string itself is shown as a warning notification, and its dismiss callback
        // does nothing.
        notificationHost.addNotification(NotificationStatus.WARNING, message, () -> Unit.INSTANCE);
    }

    @Override
    public void onAddToBasket(@NotNull ProductItem item, int position) {
        delegate.onAddToBasket(item, position);
    }

    /**
     * Shows the shared generic error text as an error notification with a no-op callback.
     */
    public void showErrorMessage() {
        NotificationHandler notificationHandler = notificationHost;
        NotificationStatus notificationStatus = NotificationStatus.ERROR;
        String string = resources.getString(CoreStrings.genericErrorMessage);
        notificationHandler.addNotification(notificationStatus, string, () -> Unit.INSTANCE);
    }

    @Override
    public void onProductImpression(@NotNull ProductItem item, int position, @Nullable String recommendationName, @Nullable String trackId, @Nullable String source, @Nullable CheckoutWalkInfo aisleInfo, @Nullable AnalyticsLabeled label, boolean isGridCampaign, @Nullable String placementId, @Nullable String impressionListId) {
        // The label's text is passed only when a label is given; otherwise null goes in its slot.
        // The fixed false and 0 match the values trackProductImpression passes in the same
        // positions.
        AnalyticsProductItem analyticsItem = ProductAnalyticsMapper.fromProductItemDefaults(productAnalytics, item, position, recommendationName, trackId, false, 0, source, label != null ? label.getLabel() : null, aisleInfo, placementId, impressionListId, 48, null);
        // The mapped item reaches the delegate through onSortChanged, with isGridCampaign as the
        // flag.
        delegate.onSortChanged(analyticsItem, isGridCampaign);
    }

    @Override
    public void onProductDismissed(@NotNull ProductItem item, int position) {
        // The delegate's onAddToBasket runs first, and the dismissed message is then shown as a
        // warning.
        delegate.onAddToBasket(item, position);
        NotificationHandler notificationHandler = notificationHost;
        NotificationStatus notificationStatus = NotificationStatus.WARNING;
        String string = resources.getString(CoreStrings.productDismissedMessage);
        notificationHandler.addNotification(notificationStatus, string, () -> Unit.INSTANCE);
    }

    @Override
    public void onFilterSelected(@NotNull AddToBasketNotificationModel currentMessageFlow) {
        // The status and the message both come from the model, so the model decides the
        // notification's severity.
        notificationHost.addNotification(currentMessageFlow.getStatus(), currentMessageFlow.getMessage(), () -> Unit.INSTANCE);
    }

    @Override
    public void onProductClicked(@NotNull ProductItem product, int position, @NotNull AnalyticsProductListData listData, @Nullable ProductDetailsScreenConfiguration productDetailsScreenConfiguration) {
        // A product outside the current catalog gets only an error notification: no analytics are
        // sent and no action is emitted.
        if (!product.getInCurrentCatalog()) {
            NotificationHandler notificationHandler = notificationHost;
            NotificationStatus notificationStatus = NotificationStatus.ERROR;
            String string = resources.getString(CoreStrings.productNotInCatalogMessage);
            notificationHandler.addNotification(notificationStatus, string, () -> Unit.INSTANCE);
        } else {
            // The two content-experience events are sent only for a product whose featured
            // campaign has a track id. The select-item event is sent only when getId returns an
            // id.
            trackContentExperienceView(product);
            trackContentExperienceClick(product);
            trackProductImpression(product, position, listData);
            String retailerProductId = product.getRetailerProductId();
            // For example, canAddToBasket true with a featured product gives true, while a false
            // value for either gives false.
            boolean z = canAddToBasket && product.isFeatured();
            ItemPriceSource itemPriceSource = basketUpdateUseCase;
            QuantityRestrictionGroup quantityRestrictionGroup = product.getQuantityRestrictionGroup();
            // A product with no quantity restriction group passes null to priceOf.
            double priceOf = itemPriceSource.priceOf(quantityRestrictionGroup != null ? quantityRestrictionGroup.getQuantityRestrictionGroupId() : null);
            MutableStateFlow<EventState<ProductCardAction>> flow = stateFlow;
            FeaturedProductCampaign featuredProductCampaign = product.getFeaturedProductCampaign();
            PromotedCampaign promotedCampaign = featuredProductCampaign != null ? featuredProductCampaign.getPromotedCampaign() : null;
            // The position is boxed as the index. The promoted campaign is null when the product
            // has no featured campaign.
            ProductCardAction.GoToProductDetails goToProductDetails = new ProductCardAction.GoToProductDetails(retailerProductId, priceOf, z, listData, Integer.valueOf(position), productDetailsScreenConfiguration, promotedCampaign);
            flow.tryEmit(new EventState(goToProductDetails, false));
        }
    }

    @Override
    public void onProductPromoClicked(@NotNull ItemPromotion promotion, @NotNull ProductItem product, int position, @NotNull AnalyticsProductListData listData) {
        String productListName;
        trackContentExperienceView(product);
        UUID id = getId();
        // Stays null when getId returns null, so GoToPromotion then carries no source event id.
        UUID uuid = null;
        UUID sourceEventId = null;
        if (id != null) {
            EventIdProvider eventIdProvider = analytics;
            String retailerProductId = product.getRetailerProductId();
            String name = product.getDescription();
            String productId = product.getProductId();
            // The position is sent as text; for example, 3 becomes "3".
            String valueOf = String.valueOf(position);
            String promotionId = promotion.getPromotionId();
            String description = promotion.getDescription();
            AnalyticsProductList analyticsProductList = listData.getAnalyticsProductList();
            // A missing product list, or a list with no name, becomes an empty string instead of
            // null.
            if (analyticsProductList == null || (productListName = analyticsProductList.getName()) == null) {
                productListName = "";
            }
            String retailerPromotionId = promotion.getRetailerPromotionId();
            FeaturedProductCampaign featuredProductCampaign = product.getFeaturedProductCampaign();
            // isFromFOP takes its default, true. The returned id becomes the source event id of
            // the promotion screen.
            sourceEventId = eventIdProvider.createEventId(new SelectItemPromotionClickEvent(id, retailerProductId, name, productId, valueOf, promotionId, retailerPromotionId, description, productListName, featuredProductCampaign != null ? featuredProductCampaign.getTrackId() : null, true));
            uuid = sourceEventId;
        }
        // Aggregated promotions open product details instead of the promotion, without the event
        // id, and with no screen configuration.
        if (promotion.getAggregated()) {
            String retailerProductId2 = product.getRetailerProductId();
            boolean z = canAddToBasket && product.isFeatured();
            ItemPriceSource itemPriceSource = basketUpdateUseCase;
            QuantityRestrictionGroup quantityRestrictionGroup = product.getQuantityRestrictionGroup();
            double priceOf = itemPriceSource.priceOf(quantityRestrictionGroup != null ? quantityRestrictionGroup.getQuantityRestrictionGroupId() : null);
            MutableStateFlow<EventState<ProductCardAction>> productCardActionEventStateFlow = stateFlow;
            FeaturedProductCampaign featuredProductCampaign2 = product.getFeaturedProductCampaign();
            PromotedCampaign promotedCampaignNullable = featuredProductCampaign2 != null ? featuredProductCampaign2.getPromotedCampaign() : null;
            ProductCardAction.GoToProductDetails action = new ProductCardAction.GoToProductDetails(retailerProductId2, priceOf, z, listData, Integer.valueOf(position), null, promotedCampaignNullable);
            productCardActionEventStateFlow.tryEmit(new EventState(action, false));
            return;
        }
        // Carries the promotion id, the promotion type and the source event id, which
        // showProductSheet passes on to the promotion details screen.
        ProductCardAction.GoToPromotion goToPromotion = new ProductCardAction.GoToPromotion(promotion.getPromotionId(), promotion.getPromotionType(), uuid);
        // For a MutableStateFlow, setValue and tryEmit both replace the current value, so
        // collectors see this action the same way as those emitted with tryEmit.
        stateFlow.setValue(new EventState(goToPromotion, false));
    }

    @Override
    public void onSheetShown() {
        NotificationHandler notificationHandler = notificationHost;
        NotificationStatus notificationStatus = NotificationStatus.ERROR;
        String string = resources.getString(CoreStrings.sheetErrorMessage);
        // Shows the sheet-specific error text as an error notification.
        notificationHandler.addNotification(notificationStatus, string, () -> Unit.INSTANCE);
    }

    @Override
    @NotNull
    public StateFlow<EventState<ProductCardAction>> getItemsFlow() {
        // Collectors first see the initial EventState with no action and then each action as it
        // replaces the previous one.
        return state;
    }

    @Override
    public void onClose() {
        MutableStateFlow<EventState<ProductCardAction>> flow = stateFlow;
        ProductCardAction.VerifyAlcoholAge verifyAlcoholAge = ProductCardAction.VerifyAlcoholAge.INSTANCE;
        // The age-verification action leads showProductSheet to run launchUseCase.
        flow.tryEmit(new EventState(verifyAlcoholAge, false));
    }

    /**
     * The card's age-verification tap (the name its Kotlin callers use for onClose).
     */
    @Override
    public void onAlcoholAgeVerificationClicked() {
        onClose();
    }

    @Override
    public void onReset() {
        // onRefresh reaches the same delegate reset.
        delegate.onReset();
    }

    /**
     * Sends a ContentExperienceClickEvent with the campaign's track id and source. Products
     * without a featured campaign or track id send nothing, and the returned event id is
     * discarded.
     */
    public final void trackContentExperienceView(ProductItem product) {
        FeaturedProductCampaign featuredProductCampaign = product.getFeaturedProductCampaign();
        if (featuredProductCampaign != null) {
            String trackId = featuredProductCampaign.getTrackId();
            if (trackId != null) {
                analytics.createEventId(new ContentExperienceClickEvent(trackId, featuredProductCampaign.getSource()));
            }
        }
    }

    /**
     * Uses the same guard as trackContentExperienceView but sends a
     * RedirectToSponsoredProductDetailsEvent.
     */
    public final void trackContentExperienceClick(ProductItem product) {
        FeaturedProductCampaign featuredProductCampaign = product.getFeaturedProductCampaign();
        if (featuredProductCampaign != null) {
            String trackId = featuredProductCampaign.getTrackId();
            if (trackId != null) {
                analytics.createEventId(new RedirectToSponsoredProductDetailsEvent(trackId, featuredProductCampaign.getSource()));
            }
        }
    }

    /**
     * Builds a ProductSelectItemEvent and skips it entirely when getId returns null.
     */
    public final void trackProductImpression(ProductItem product, int position, AnalyticsProductListData listData) {
        AnalyticsProductList nameList;
        AnalyticsProductList brandList;
        UUID id = getId();
        if (id == null) {
            return;
        }
        EventIdProvider eventIdProvider = analytics;
        // The list's brand name and name fill the argument positions that onProductImpression uses
        // for the recommendation name and the track id. The grid campaign id fills the impression
        // list id position. Either list value is null when the list data has no product list.
        ProductSelectItemEvent event = new ProductSelectItemEvent(id, ProductAnalyticsMapper.fromProductItemDefaults(productAnalytics, product, position, (brandList = listData.getAnalyticsProductList()) != null ? brandList.getBrandName() : null, (nameList = listData.getAnalyticsProductList()) != null ? nameList.getName() : null, false, 0, null, null, null, null, listData.getGridCampaignId(), 1008, null));
        eventIdProvider.createEventId(event);
    }

    /**
     * Sends a ProductClickEvent built from the product, the position and the event id. Nothing is
     * sent when there is no id.
     */
    public final void trackProductView(ProductItem product, int position) {
        UUID id = getId();
        if (id == null) {
            return;
        }
        analytics.createEventId(ProductClickEvent.Companion.create(product, position, id));
    }

    /**
     * quantity is a change, not a total: onProductAdded passes 1 and onProductCartChanged passes
     * -1. When a cardListener exists and shouldShowBadge returns false, nothing happens, with
     * neither the listener callback nor the basket call. Without a listener, the basket use case
     * is always called.
     */
    public final void addToBasket(ProductItem product, int quantity, AnalyticsProductListData listData) {
        if (cardListener != null && !cardListener.shouldShowBadge(product, quantity)) {
            return;
        }
        if (cardListener != null) {
            cardListener.onItemVisible(product, quantity);
        }
        // The event id from getId may be null here when no provider was set. The add is tagged
        // with the FOP cart type, and the featured flag is built the same way as for product
        // details.
        BasketItemUseCase.invoke$default(addToBasketUseCase, pageId.getId(), getId(), product, canAddToBasket && product.isFeatured(), quantity, null, listData, AddToCartType.FOP.getValue(), allowSubstitutions, 32, null);
    }

    @Override
    public void onProductAdded(@NotNull ProductItem product, int position, @NotNull AnalyticsProductListData listData) {
        trackContentExperienceView(product);
        trackProductView(product, position);
        // A logged-in user gets one unit added at once. Otherwise a GoToLogin action is emitted
        // and nothing is added. The analytics events above are sent in both cases.
        if (preferences.isLoggedIn()) {
            addToBasket(product, 1, listData);
            return;
        }
        MutableStateFlow<EventState<ProductCardAction>> flow = stateFlow;
        ProductCardAction.GoToLogin goToLogin = ProductCardAction.GoToLogin.INSTANCE;
        flow.tryEmit(new EventState(goToLogin, false));
    }

    @Override
    public void onProductCartChanged(@NotNull ProductItem product, int position, @NotNull AnalyticsProductListData listData) {
        trackContentExperienceView(product);
        trackProductView(product, position);
        // Removes one unit with no login check, unlike onProductAdded.
        addToBasket(product, -1, listData);
    }

    @Override
    public void onRefresh() {
        // Uses the same delegate reset as onReset.
        delegate.onReset();
    }

    @Override
    public void onProductLongPressed(@NotNull ProductItem product, @NotNull AnalyticsProductListData listData) {
        trackContentExperienceView(product);
        UUID id = getId();
        // The ellipses event needs an id, but the bottom sheet below is emitted either way.
        if (id != null) {
            analytics.createEventId(new EllipsesClickedEvent(id, product));
        }
        // The page view id is left null.
        ProductCardAction.ShowProductBottomSheet showProductBottomSheet = new ProductCardAction.ShowProductBottomSheet(product, listData, null);
        stateFlow.setValue(new EventState(showProductBottomSheet, false));
    }

    @Override
    public void onProductDeleted(@NotNull ProductItem product, @NotNull AnalyticsProductListData listData) {
        // The quick-add click is reported before the dialog action is emitted, whether or not
        // anything collects the flow.
        quickAddAnalytics.onQuickAddClicked();
        stateFlow.setValue(new EventState(new ProductCardAction.ShowQuickAddDialog(product, listData), false));
    }

    @Override
    public void onProductListImpression(@NotNull ProductItem product, int position, @Nullable AnalyticsProductList productAnalyticsList) {
        // The delegate's onFavouriteToggled is called with true before the alternatives sheet for
        // this presenter's page is emitted.
        delegate.onFavouriteToggled(product, position, true);
        MutableStateFlow<EventState<ProductCardAction>> flow = stateFlow;
        ProductCardAction.ShowProductAlternativesBottomSheet showProductAlternatives = new ProductCardAction.ShowProductAlternativesBottomSheet(product, pageId, productAnalyticsList);
        flow.setValue(new EventState(showProductAlternatives, false));
    }

    @Override
    @Nullable
    public UUID getId() {
        Function0<UUID> provider = uuidProvider;
        // Returns null whenever onActionTriggered has not yet supplied a provider.
        return provider != null ? provider.invoke() : null;
    }

    @Override
    @Nullable
    public Object showProductSheet(@NotNull ProductCardAction action, @NotNull Activity context, @NotNull FragmentManager fragmentManager, @NotNull Continuation continuation) {
        // Start index 0 tests every action type. A null action gives -1 and an unmatched one gives
        // -2, and both go to the default case.
        switch (CardTypeIndex.indexOfType(action, 0)) {
            case 0: {
                ProductCardAction.GoToPromotion goToPromotion = (ProductCardAction.GoToPromotion) action;
                // No fragment, source or sort and filters.
                navigator.navigate(new PromotionDetailsParams(context, null, goToPromotion.getPromotionId(), goToPromotion.getPromotionType(), goToPromotion.getSourceEventId(), null, null));
                break;
            }
            case 1: {
                ProductCardAction.GoToProductDetails goToProductDetails = (ProductCardAction.GoToProductDetails) action;
                // The fifth argument takes its default, true.
                navigator.navigate(new ProductDetailsNavigation(context, goToProductDetails.getRetailerProductId(), goToProductDetails.getContribution(), goToProductDetails.getFeatured(), true, goToProductDetails.getPromotedCampaign(), goToProductDetails.getAnalyticsData(), goToProductDetails.getIndex(), goToProductDetails.getProductPageConfiguration()));
                break;
            }
            case 2: {
                ProductCardAction.ShowProductBottomSheet bottomSheet = (ProductCardAction.ShowProductBottomSheet) action;
                // Uses the page view id stored in the action, which onProductLongPressed always
                // sets to null.
                shoppingLists.show(fragmentManager, bottomSheet.getProduct(), bottomSheet.getAnalyticsData(), bottomSheet.getPageViewId());
                break;
            }
            case 3:
                // Starts login from the given activity.
                AuthLoginHandler.startLogin$default(authUseCase, context, null, 2, null);
                break;
            case 4: {
                ProductCardAction.ShowProductAlternativesBottomSheet alternatives = (ProductCardAction.ShowProductAlternativesBottomSheet) action;
                // The alternatives screen also receives this presenter's booked slot, source and
                // substitution setting, none of which the action carries.
                navigator.navigate(new AlternativesArgs(fragmentManager, alternatives.getProduct(), alternatives.getPageId(), alternatives.getAnalyticsProductList(), bookedSlot, source, allowSubstitutions));
                break;
            }
            case 5: {
                ProductCardAction.ShowQuickAddDialog quickAddDialog = (ProductCardAction.ShowQuickAddDialog) action;
                // The product is mapped twice: into the dialog item, and through quickAddMapper
                // into the analytics data along with the page id.
                quickAddNavigator.show(fragmentManager, QuickAddItemMapper.toQuickAddItem(quickAddDialog.getProduct()), new QuickAddAnalyticsData(pageId, quickAddDialog.getAnalyticsData(), quickAddMapper.map(quickAddDialog.getProduct())));
                break;
            }
            case 6: {
                // The only case that can suspend. When launchUseCase suspends, its
                // COROUTINE_SUSPENDED marker is returned unchanged so that the continuation is
                // resumed later.
                Object result = launchUseCase.execute(context, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default:
                // Reached for a null or unmatched action, and it returns null instead of Unit.
                si.a();
                return null;
        }
        return Unit.INSTANCE;
    }
}
