/*
 * Collects the confirmation screen's navigation and external actions behind one injected object,
 * with each method delegating to a single collaborator. Navigator handles basket, home, order
 * details and the notifications incentive. DeepLinkLauncher opens links, UriNavigator opens URLs,
 * AdvertisementActionHandler handles banners and InAppReviewLauncher shows review prompts. The
 * static helpers configureNavOptions, configurePopUpTo and runFallback are the function bodies
 * passed to the navigation options builder and the review launcher. Each returns Unit.INSTANCE, as
 * Kotlin function types expect. The permission requester is only stored and exposed through its
 * getter.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import javax.inject.Inject;
import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds;
import com.renmero.mobile.android.feature.checkout.inappreview.ui.InAppReviewLauncher;
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler;
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.lib.common.permission.PermissionRequester;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation;
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation and external actions used by the order confirmation screen.
 */
public final class CheckoutNavigator {

    /**
     * Combines the two collaborators' flag values with a bitwise OR.
     */
    public static final int REQUIRED_FEATURES = AdvertisementActionHandler.DEFAULT_FLAGS | InAppReviewLauncher.MATCHED_TYPE;

    public final Navigator navigator;
    public final InAppReviewLauncher inAppReviewLauncher;
    public final AdvertisementActionHandler advertisementActionHandler;
    public final UriNavigator uriOpener;
    public final DeepLinkLauncher linkRouter;
    public final PermissionRequester permissionChecker;

    @Inject
    public CheckoutNavigator(
        Navigator navigator,
        InAppReviewLauncher inAppReviewLauncher,
        AdvertisementActionHandler advertisementActionHandler,
        UriNavigator uriOpener,
        DeepLinkLauncher linkRouter,
        PermissionRequester permissionChecker
    ) {
        this.navigator = navigator;
        this.inAppReviewLauncher = inAppReviewLauncher;
        this.advertisementActionHandler = advertisementActionHandler;
        this.uriOpener = uriOpener;
        this.linkRouter = linkRouter;
        this.permissionChecker = permissionChecker;
    }

    public final PermissionRequester getPermissionChecker() {
        return permissionChecker;
    }

    public final void showAdvertisementAction(Activity activity, BannerAction advertisementAction) {
        advertisementActionHandler.handleAction(activity, advertisementAction);
    }

    public final void openLink(Activity activity, Uri uri, Map uriParameters) {
        // Uses the Kotlin default-argument helper. In its mask 8, bit 3 marks the fourth argument,
        // after activity, uri and parameters, as omitted, so the launcher's default applies in
        // place of the null passed there.
        DeepLinkLauncher.launchDeepLink$default(linkRouter, activity, uri, uriParameters, null, 8, null);
    }

    public final void openBasket(Activity activity, boolean isEditOrder) {
        // Only the edit-order flag comes from the caller; every other basket option is a fixed
        // false or null.
        navigator.navigate(new BasketParams(activity, false, false, isEditOrder, null, null, null, null, false));
    }

    public final void openHome(Fragment from) {
        // Navigates home from the given fragment with fixed options (null and false).
        navigator.navigate(new HomeNavigation.FromFragment(from, null, false));
    }

    public final void openOrderDetails(String orderId, Fragment from) {
        // Options come from configureNavOptions, which pops back to the order confirmation
        // destination, CheckoutResourceIds.confirmButtonId.
        navigator.navigate(new OrderDetailsParams(from, orderId, false, null, null, NavOptionsBuilderKt.navOptions(CheckoutNavigator::configureNavOptions)));
    }

    public final void openWithFallback(Activity from, Function0 fallback) {
        // The fallback runs only through the launcher's callback, so whether and when it fires
        // depends on InAppReviewLauncher.
        inAppReviewLauncher.requestReview(from, () -> runFallback(fallback));
    }

    public final void openNotificationsIncentive(Activity hostActivity) {
        navigator.navigate(new IncentiveNavigation.Checkout(hostActivity));
    }

    public final void openUrl(String url) {
        uriOpener.openUrl(url);
    }

    /** Pops the back stack up to and including the module's destination. */
    public static Unit configureNavOptions(NavOptionsBuilder options) {
        // Passing configurePopUpTo as the block is what sets the inclusive flag on this pop.
        options.popUpTo(CheckoutResourceIds.confirmButtonId, CheckoutNavigator::configurePopUpTo);
        return Unit.INSTANCE;
    }

    public static Unit runFallback(Function0 fallback) {
        // Adapts a Kotlin Function0 into the Unit-returning callback the review launcher takes.
        fallback.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit configurePopUpTo(PopUpToBuilder popUpTo) {
        popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }
}
