/*
 * Forwards carrier-screen analytics calls to the page view tracker. Each sink method captures its
 * arguments in a lambda and passes it to PageViewTracker.setEventListener. That lambda takes a
 * UUID from the tracker and returns the event built by the matching static helper, which delegates
 * to CarrierAnalyticsEvents. Only carrierSelected reads other state: it pulls the customer id from
 * the consent preferences and registers nothing when that id is absent. The three injected fields
 * are set once in the constructor and shared by all methods.
 */
package com.renmero.mobile.android.feature.carriers.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

import java.util.UUID;
import javax.inject.Inject;

public final class CarrierAnalyticsReporter implements CarrierAnalyticsSink {
    /**
     * Reuses the events class's stability value, which is zero.
     */
    public static final int $stable = CarrierAnalyticsEvents.$stable;
    /**
     * Receives every listener this class registers.
     */
    public final PageViewTracker analytics;
    /**
     * Queried only in carrierSelected, for the banner id sent as customerId.
     */
    public final ConsentPreferences userConsent;
    /**
     * Builds the event objects; every static helper below goes through it.
     */
    public final CarrierAnalyticsEvents events;

    @Inject
    public CarrierAnalyticsReporter(PageViewTracker pageViewTracker, ConsentPreferences consentPreferences, CarrierAnalyticsEvents carrierAnalyticsEvents) {
        this.analytics = pageViewTracker;
        this.userConsent = consentPreferences;
        this.events = carrierAnalyticsEvents;
    }

    /**
     * The static helpers take the reporter explicitly and return AnalyticsEvent, so the PageEvent
     * and EventBatch results all fit the same UUID-to-event lambda shape. Each helper only
     * reorders its arguments, moving the UUID to the front for the builder.
     */
    public static AnalyticsEvent buildCarrierSelected(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, String customerId, String carrierName, String carrierPrice, UUID uuid) {
        return carrierAnalyticsReporter.events.carrierSelectedEvent(uuid, orderId, customerId, carrierName, carrierPrice);
    }

    public static AnalyticsEvent buildCancelDeliveryMethod(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.cancelDeliveryMethodEvent(uuid, orderId);
    }

    public static AnalyticsEvent buildChangeDeliveryModal(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, String addressId, String deliveryDestinationId, UUID uuid) {
        return carrierAnalyticsReporter.events.changeDeliveryModalEvent(uuid, orderId, addressId, deliveryDestinationId);
    }

    public static AnalyticsEvent buildChangeDeliveryOrAddressClicked(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.changeDeliveryOrAddressClickedEvent(uuid, orderId);
    }

    /**
     * Yields an EventBatch rather than a PageEvent, the one helper whose event is a batch.
     */
    public static AnalyticsEvent buildChangeDeliveryOrAddressImpression(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.changeDeliveryOrAddressImpressionEvent(uuid, orderId);
    }

    public static AnalyticsEvent buildChooseCarrierModal(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.chooseCarrierModalEvent(uuid, orderId);
    }

    public static AnalyticsEvent buildContinueAndSeeTrolley(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.continueAndSeeTrolleyEvent(uuid, orderId);
    }

    public static AnalyticsEvent buildContinueCheckout(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.continueCheckoutEvent(uuid, orderId);
    }

    public static AnalyticsEvent buildNoSavedAddress(CarrierAnalyticsReporter carrierAnalyticsReporter, UUID uuid) {
        return carrierAnalyticsReporter.events.noSavedAddressEvent(uuid);
    }

    public static AnalyticsEvent buildUseMyLocation(CarrierAnalyticsReporter carrierAnalyticsReporter, String orderId, UUID uuid) {
        return carrierAnalyticsReporter.events.useMyLocationEvent(uuid, orderId);
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void carrierSelected(String orderId, String carrierName, String carrierPrice) {
        // The banner id is read here, outside the lambda, so the value captured is the one at call
        // time and the lambda never reads userConsent itself.
        String customerId = this.userConsent.getBannerId();
        // With no banner id the selection is not reported at all, and the tracker receives no
        // listener.
        if (customerId == null) {
            return;
        }
        // The lambda builds the event only when the tracker invokes it with a UUID; the arguments
        // are captured now.
        this.analytics.setEventListener(uuid -> buildCarrierSelected(this, orderId, customerId, carrierName, carrierPrice, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void cancelDeliveryMethodClicked(String orderId) {
        this.analytics.setEventListener(uuid -> buildCancelDeliveryMethod(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void changeDeliveryModalDisplayed(String orderId, String addressId, String deliveryDestinationId) {
        // addressId and deliveryDestinationId may be null here; the builder leaves them out of the
        // attributes.
        this.analytics.setEventListener(uuid -> buildChangeDeliveryModal(this, orderId, addressId, deliveryDestinationId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void changeDeliveryOrAddressClicked(String orderId) {
        this.analytics.setEventListener(uuid -> buildChangeDeliveryOrAddressClicked(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void changeDeliveryOrAddressImpression(String orderId) {
        this.analytics.setEventListener(uuid -> buildChangeDeliveryOrAddressImpression(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void chooseCarrierModalDisplayed(String orderId) {
        this.analytics.setEventListener(uuid -> buildChooseCarrierModal(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void continueAndSeeTrolleyClicked(String orderId) {
        this.analytics.setEventListener(uuid -> buildContinueAndSeeTrolley(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void continueCheckoutClicked(String orderId) {
        this.analytics.setEventListener(uuid -> buildContinueCheckout(this, orderId, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void noSavedAddressDisplayed() {
        // Takes no order id, so the lambda captures only the reporter.
        this.analytics.setEventListener(uuid -> buildNoSavedAddress(this, uuid));
    }

    @Override // com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
    public void useMyLocationClicked(String orderId) {
        this.analytics.setEventListener(uuid -> buildUseMyLocation(this, orderId, uuid));
    }
}
