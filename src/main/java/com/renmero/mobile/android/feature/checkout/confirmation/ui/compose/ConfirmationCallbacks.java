/*
 * Declares the user actions the order confirmation screen reports to its host: back and dismissal,
 * order selection, banners, links, retry, feedback visibility and shown messages.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.compose;

import android.net.Uri;

import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction;

import java.util.Map;

/** Callbacks raised by the order confirmation screen. */
public interface ConfirmationCallbacks {

    void onBackClicked();

    void onAdvertisementActionClicked(BannerAction bannerAction);

    void onOrderSelected(String orderId);

    void onFeedbackToggled(boolean visible);

    void onRetryClicked();

    void onLinkClicked(Uri uri, Map<String, Object> parameters);

    void onMessageShown(String url);

    void onDismissed();
}
