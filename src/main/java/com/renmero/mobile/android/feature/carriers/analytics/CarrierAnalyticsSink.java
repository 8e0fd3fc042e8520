/*
 * Receives carrier-screen interaction events, one method per tracked display, click or impression,
 * each keyed by order id except noSavedAddressDisplayed. CarrierAnalyticsReporter implements it by
 * registering event builders with the page view tracker.
 */
package com.renmero.mobile.android.feature.carriers.analytics;

public interface CarrierAnalyticsSink {
    void cancelDeliveryMethodClicked(String orderId);

    void carrierSelected(String orderId, String carrierName, String carrierPrice);

    void changeDeliveryModalDisplayed(String orderId, String addressId, String deliveryDestinationId);

    void changeDeliveryOrAddressClicked(String orderId);

    void changeDeliveryOrAddressImpression(String orderId);

    void chooseCarrierModalDisplayed(String orderId);

    void continueAndSeeTrolleyClicked(String orderId);

    void continueCheckoutClicked(String orderId);

    void noSavedAddressDisplayed();

    void useMyLocationClicked(String orderId);
}
