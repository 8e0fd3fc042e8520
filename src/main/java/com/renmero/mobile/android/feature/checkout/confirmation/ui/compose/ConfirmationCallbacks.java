package com.renmero.mobile.android.feature.checkout.confirmation.ui.compose;

import android.net.Uri;

import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction;

import java.util.Map;

/** Callbacks raised by the order confirmation screen. */
public interface ConfirmationCallbacks {

    void onBack();

    void onBannerAction(BannerAction bannerAction);

    /**
     * orderId selects which order's details are opened.
     */
    void onViewOrderDetailsClick(String orderId);

    void onFeedbackVisibilityChange(boolean visible);

    void onRetryOrderEdit();

    /**
     * parameters travel with uri and are handed on as in CheckoutNavigator.openLink.
     */
    void onLinkClick(Uri uri, Map parameters);

    void onOpenSavingsInfoWebPage(String url);

    void onDismissScreen();
}
