/*
 * Turns list screen navigation events into Navigator destinations. handleNavigationAction maps the
 * event to a code with NavigationActionKt.mapActionType, starting at index 0. It then builds the
 * destination for search, basket, list detail or the add-all-to-basket result. The fragment is
 * fetched from a provider each time it is needed, so the provider must return a Fragment every
 * time it is invoked.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.fragment.app.Fragment;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult;
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListParams;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListDetailRoute;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult;
import com.renmero.mobile.android.lib.missingitems.navigation.AddAllToBasketDestination;
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigation;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ShoppingListsNavigator {
    public final Navigator navigator;

    /**
     * Receives the Navigator through injection and null-checks it before storing it.
     */
    @javax.inject.Inject

    public ShoppingListsNavigator(Navigator navigator) {
        navigator.getClass();
        this.navigator = navigator;
    }

    /**
     * Builds an AddAllToBasketResult whose next state is the missing items GoToBasket event, with
     * two localized strings. For example, 3 added out of 5 fills the count text with 3 and 5. The
     * provider is invoked three times: once for each string and once for the destination's
     * fragment.
     */
    public final void showAddAllToBasketResult(AddShoppingListToBasketResult shoppingListResult,
            Function0 fragmentProvider) {
        MissingItemsNavigationEvent.GoToBasket nextState = MissingItemsNavigationEvent.GoToBasket.INSTANCE;
        String countText = ((Fragment) fragmentProvider.invoke()).getString(
                ResourceIds.add_all_to_basket_result_count_text,
                Integer.valueOf(shoppingListResult.getAddedItemCount()),
                Integer.valueOf(shoppingListResult.getTotalItemCount()));
        String resultText = ((Fragment) fragmentProvider.invoke()).getString(ResourceIds.add_all_to_basket_result_text);
        List unavailableItems = shoppingListResult.getUnavailableItems();
        AddAllToBasketResult navigationResult = new AddAllToBasketResult(nextState, resultText, countText,
                unavailableItems);
        this.navigator.navigate(
                new AddAllToBasketDestination((Fragment) fragmentProvider.invoke(), navigationResult));
    }

    /**
     * requireActivity throws when the fragment is not attached to an activity, so this must be
     * called while it is attached.
     */
    public final void openSearch(UUID pageViewId, Function0 fragmentProvider) {
        navigator.navigate(new SearchNavigation(
                Objects.requireNonNull(((Fragment) fragmentProvider.invoke()).requireActivity()), pageViewId, null,
                null));
    }

    public final void handleNavigationAction(ListNavigationEvent action, Function0 fragmentProvider) {
        action.getClass();
        fragmentProvider.getClass();
        // Start index 0 checks all four types. action is already non-null here, so the code is
        // never -1, and only an event outside the four types reaches default.
        switch (NavigationActionKt.mapActionType(action, 0)) {
            case 0:
                openSearch(((ListNavigationEvent.GoToSearch) action).getPageViewId(), fragmentProvider);
                return;
            case 1:
                navigator.navigate(new BasketParams(
                        Objects.requireNonNull(((Fragment) fragmentProvider.invoke()).requireActivity()), false, false,
                        false, null, null, null, null, false));
                return;
            case 2:
                // Wraps the event's list id in a ShoppingListDetailRoute, passed together with the
                // provided fragment.
                navigator.navigate(new ShoppingListParams((Fragment) fragmentProvider.invoke(),
                        new ShoppingListDetailRoute(((ListNavigationEvent.GoToListDetail) action).getListId())));
                return;
            case 3:
                showAddAllToBasketResult(((ListNavigationEvent.GoToMissingItems) action).getResult(),
                        fragmentProvider);
                return;
            default:
                si.a();
        }
    }
}
