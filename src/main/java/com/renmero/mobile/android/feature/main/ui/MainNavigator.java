/*
 * Turns bottom-bar selections into NavController calls. navigateTo asks navControllerProvider for
 * the controller on each call; with none, the item waits in pendingDestination until
 * navigatePending replays it. HOME pops to the graph's start destination, and BASKET calls
 * openBasket. Other items navigate to getDestinationId() with options from configureNavOptions.
 */
package com.renmero.mobile.android.feature.main.ui;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavController;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainNavigator {

    public final Function0 navControllerProvider;
    public final Function1 analyticsTracker;
    public final Function0 openBasket;

    public BottomBarItem pendingDestination;

    public MainNavigator(
            Function0 navControllerProvider,
            Function1 analyticsTracker,
            Function0 openBasket) {
        this.navControllerProvider = navControllerProvider;
        this.analyticsTracker = analyticsTracker;
        this.openBasket = openBasket;
    }

    public final void trackAndNavigate(BottomBarItem item) {
        // Tracking runs first and regardless of outcome, so an item is reported even when it is
        // only stored as pending or the navigate call throws.
        analyticsTracker.invoke(item.getDestinationId());
        navigateTo(item);
    }

    public final void navigateTo(BottomBarItem item) {
        NavController controller = (NavController) navControllerProvider.invoke();
        if (controller == null) {
            // Only the latest item is kept; an earlier pending one is overwritten.
            this.pendingDestination = item;
            return;
        }

        switch (item) {
            case HOME:
                // With inclusive false, the start destination stays on the stack while everything
                // above it is popped.
                controller.popBackStack(NavGraph.Companion.findStartDestination(controller.getGraph()).getId(), false);
                break;

            case BASKET:
                this.openBasket.invoke();
                break;

            default:
                NavOptions options = NavOptionsBuilderKt.navOptions(
                        builder -> configureNavOptions(controller, builder)
                );
                try {
                    controller.navigate(item.getDestinationId(), null, options);
                    break;
                } catch (IllegalArgumentException e) {
                    // The destination cannot be navigated to; the request is ignored.
                    break;
                }
        }
    }

    public final void navigatePending() {
        BottomBarItem pending = this.pendingDestination;
        if (pending != null) {
            navigateTo(pending);
        }
        this.pendingDestination = null;
    }

    public static Unit configureNavOptions(NavController navController, NavOptionsBuilder builder) {
        // Single top avoids stacking a second copy of a destination already on top. Popping up to
        // the start destination with saveState false discards the popped entries' state instead of
        // keeping it.
        builder.setLaunchSingleTop(true);

        builder.popUpTo(NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), MainNavigator::disableRestoreState);
        return Unit.INSTANCE;
    }

    public static final Unit disableRestoreState(PopUpToBuilder popUpToBuilder) {
        popUpToBuilder.setSaveState(false);
        return Unit.INSTANCE;
    }
}
