package com.renmero.mobile.android.feature.main.ui;

import androidx.navigation.a2;
import androidx.navigation.b2;
import androidx.navigation.c2;
import androidx.navigation.r1;
import androidx.navigation.s0;
import androidx.navigation.t2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainNavigator {

    public final Function0 navControllerProvider;
    public final Function1 analyticsTracker;
    public final Function0 openBasket;

    /**
     * Set only when no controller is available. navigatePending replays it and then clears it.
     */
    public BottomBarItem pendingDestination;

    public MainNavigator(
            Function0 navControllerProvider,
            Function1 analyticsTracker,
            Function0 openBasket) {
        this.navControllerProvider = navControllerProvider;
        this.analyticsTracker = analyticsTracker;
        this.openBasket = openBasket;
    }

    /**
     * The event is tracked before navigating. It is sent even when the navigation is deferred or
     * throws.
     */
    public final void trackAndNavigate(BottomBarItem item) {
        analyticsTracker.invoke(item.getDestinationId());
        navigateTo(item);
    }

    public final void navigateTo(BottomBarItem item) {
        s0 controller = (s0) navControllerProvider.invoke();
        if (controller == null) {
            this.pendingDestination = item;
            return;
        }

        // HOME and BASKET do not use the options built by configureNavOptions. BASKET never
        // touches the controller.
        switch (item) {
            case HOME:
                controller.R(r1.i.c(controller.w()).A(), false);
                break;

            case BASKET:
                this.openBasket.invoke();
                break;

            default:
                a2 options = c2.a(
                        builder -> configureNavOptions(controller, builder)
                );
                try {
                    controller.I(item.getDestinationId(), null, options);
                    break;
                } catch (IllegalArgumentException e) {
                    // The destination cannot be navigated to; the request is ignored.
                    break;
                }
        }
    }

    /**
     * The pending item gets a single attempt. If the controller is still null, navigateTo stores
     * it again, but the next line clears it.
     */
    public final void navigatePending() {
        BottomBarItem pending = this.pendingDestination;
        if (pending != null) {
            navigateTo(pending);
        }
        this.pendingDestination = null;
    }

    /**
     * Uses the same target id expression as the HOME branch. The nested builder runs
     * disableRestoreState on it.
     */
    public static Unit configureNavOptions(s0 navController, b2 builder) {
        builder.e(true);

        builder.c(r1.i.c(navController.w()).A(), MainNavigator::disableRestoreState);
        return Unit.a;
    }

    public static final Unit disableRestoreState(t2 popUpToBuilder) {
        popUpToBuilder.d(false);
        return Unit.a;
    }
}
