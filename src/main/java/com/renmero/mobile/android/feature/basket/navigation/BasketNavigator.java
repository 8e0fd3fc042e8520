/*
 * Opens the basket screen for two callers. openInstantShop wraps mapped InstantShop state in
 * BasketScreenArgs.InstantShop, and the edit-order launch packs its nine values into
 * BasketScreenArgs.Regular. Both end in launch(Context, BasketScreenArgs), which asks the intent
 * factory for an intent and starts it from the given context. The flags and extras the factory
 * sets therefore apply to every route.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import android.content.Context;

import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketIntentFactory;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs;
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam;
import com.renmero.mobile.android.lib.basket.domain.navigation.EditOrderNavigator;
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState;
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopNavigator;
import com.renmero.mobile.core.basket.domain.model.EditOrderResult;
import javax.inject.Inject;

public final class BasketNavigator
    implements InstantShopNavigator,
        EditOrderNavigator {

    public static final int STABLE = InstantShopNavigationMapper._ZERO;

    /**
     * Intent factory used by every launch in this class; the intent it returns carries the args
     * object as an extra.
     */
    public final BasketIntentFactory basketNavigator;
    public final InstantShopNavigationMapper mapper;

    @Inject
    public BasketNavigator(BasketIntentFactory basketNavigator, InstantShopNavigationMapper mapper) {
        this.basketNavigator = basketNavigator;
        this.mapper = mapper;
    }

    @Override
    public void openInstantShop(Context context, InstantShopState state) {
        // The mapper turns InstantShopState into the navigation parameter, so the factory later
        // sets argIsInstantShop to true for this route.
        BasketScreenArgs.InstantShop args = new BasketScreenArgs.InstantShop(mapper.toNavigationParam(state));
        launch(context, args);
    }

    @Override
    public void launch(
        Context context,
        boolean showUnknownError,
        boolean showAddressNotification,
        boolean showSeasonalSlotNotification,
        String mergedOrderId,
        EditOrderResult editOrderResult,
        String checkoutGroupTypeMinimumNotMet,
        BookedSlotBasketNavigationParam bookedSlotBasketNavigationParam,
        boolean withoutSlotNotifications) {
        // The second argument, showAbandonedBasketNotification, is false, its default
        BasketScreenArgs.Regular args = new BasketScreenArgs.Regular(
            showUnknownError,
            false,
            showAddressNotification,
            showSeasonalSlotNotification,
            mergedOrderId,
            editOrderResult,
            checkoutGroupTypeMinimumNotMet,
            bookedSlotBasketNavigationParam,
            withoutSlotNotifications);

        // Regular args make the factory set argIsInstantShop to false.
        launch(context, args);
    }

    /**
     * context must be able to start an activity, and a new intent is created on every call.
     */
    public final void launch(final Context context, final BasketScreenArgs basketScreenArgs) {
        context.startActivity(basketNavigator.createIntent(context, basketScreenArgs));
    }
}
