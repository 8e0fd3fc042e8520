/*
 * Turns per-screen values into ProductCardPresenter instances. Dagger fills fifteen collaborators
 * once through the constructor, and each create call builds a new presenter that receives those
 * same references alongside the screen's arguments. The factory keeps no other state, and create
 * only constructs, so the factory itself is not changed by a call.
 */
package com.renmero.mobile.android.feature.product.card;

import android.content.res.Resources;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.card.ProductCardVisibility;
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper;
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter;
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper;
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddScreenRenderer;
import com.renmero.mobile.android.lib.shoppinglists.ShoppingListsNavigator;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

import javax.inject.Inject;

/**
 * The ProductCardFactory the view models take: each create builds a ProductCardPresenter for one
 * screen. The screen's own arguments go in as the presenter's assisted ones; a basket use case,
 * price source or notification handler given here replaces the injected default.
 */
public final class ProductCardPresenterFactory implements ProductCardContract.ProductCardFactory {
    /**
     * Assigned once in the constructor and never reassigned here; every presenter from this
     * factory gets these same objects.
     */
    public final AuthPreferences preferences;
    public final EventIdProvider analytics;
    public final ProductCallbacks delegate;
    public final NavigatorRegistry navigator;
    public final ShoppingListsNavigator shoppingLists;
    public final AuthLoginHandler authUseCase;
    public final Resources resources;
    /**
     * Injected NotificationHandler; create also takes a per-call snackbar of the same type, and
     * the presenter receives both.
     */
    public final NotificationHandler notificationHost;
    /**
     * Injected counterparts of create's basketItemUseCase and itemPriceSource; both the injected
     * and the per-call objects reach the presenter.
     */
    public final BasketItemUseCase addToBasketUseCase;
    public final ItemPriceSource basketUpdateUseCase;
    public final QuickAddPageViewReporter quickAddAnalytics;
    public final QuickAddProductMapper quickAddMapper;
    public final QuickAddScreenRenderer quickAddNavigator;
    public final ProductAnalyticsMapper productAnalytics;
    public final ActivityUseCase launchUseCase;

    /**
     * No argument is checked for null here, so a null from the graph reaches the fields and then
     * every presenter unchanged.
     */
    @Inject
    public ProductCardPresenterFactory(AuthPreferences preferences, EventIdProvider analytics, ProductCallbacks delegate, NavigatorRegistry navigator, ShoppingListsNavigator shoppingLists, AuthLoginHandler authUseCase, Resources resources, NotificationHandler notificationHost, BasketItemUseCase addToBasketUseCase, ItemPriceSource basketUpdateUseCase, QuickAddPageViewReporter quickAddAnalytics, QuickAddProductMapper quickAddMapper, QuickAddScreenRenderer quickAddNavigator, ProductAnalyticsMapper productAnalytics, ActivityUseCase launchUseCase) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.delegate = delegate;
        this.navigator = navigator;
        this.shoppingLists = shoppingLists;
        this.authUseCase = authUseCase;
        this.resources = resources;
        this.notificationHost = notificationHost;
        this.addToBasketUseCase = addToBasketUseCase;
        this.basketUpdateUseCase = basketUpdateUseCase;
        this.quickAddAnalytics = quickAddAnalytics;
        this.quickAddMapper = quickAddMapper;
        this.quickAddNavigator = quickAddNavigator;
        this.productAnalytics = productAnalytics;
        this.launchUseCase = launchUseCase;
    }

    /**
     * Each call returns a new presenter and nothing is cached, so two calls with equal arguments
     * give two distinct objects.
     */
    @Override
    public ProductCardContract create(PageId pageId, boolean enabled, ProductCardVisibility productCardVisibility, BookedSlot bookedSlot, String source, BasketItemUseCase basketItemUseCase, ItemPriceSource itemPriceSource, boolean showNotifications, NotificationHandler snackbar) {
        // The presenter takes its arguments by position, and several pairs share a type:
        // notificationHost and snackbar, addToBasketUseCase and basketItemUseCase,
        // basketUpdateUseCase and itemPriceSource, and the booleans enabled and showNotifications.
        // Swapping either member of a pair still compiles but hands the presenter the wrong
        // object, so this order must match its constructor exactly.
        return new ProductCardPresenter(pageId, enabled, productCardVisibility, bookedSlot, source, showNotifications, preferences, analytics, delegate, navigator, shoppingLists, authUseCase, resources, notificationHost, snackbar, addToBasketUseCase, basketUpdateUseCase, basketItemUseCase, itemPriceSource, quickAddAnalytics, quickAddMapper, quickAddNavigator, productAnalytics, launchUseCase);
    }
}
