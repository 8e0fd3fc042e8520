/*
 * Records quick-add analytics. Each track method captures its arguments in a lambda and passes it
 * to the PageViewTracker through setEventListener. When invoked with a page-view UUID, that lambda
 * builds the matching PageEvent through QuickAddAnalyticsEvents. describeError and
 * mapPaymentMethod turn availability states, throwables and payment methods into the strings those
 * events carry. In trackAvailabilityModal, describeError runs only when the listener is invoked,
 * whereas trackModalDisplayed maps the payment method immediately.
 */
package com.renmero.mobile.android.lib.quickadd.domain.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod;
import com.renmero.mobile.android.core.ui.ProductAvailabilityState;

import java.util.UUID;

public final class QuickAddAnalyticsTracker {
    /**
     * Supplies the current page-view id and receives every event listener this class creates.
     */
    public final PageViewTracker analyticsClient;
    public final QuickAddAnalyticsEvents events;

    public QuickAddAnalyticsTracker(PageViewTracker analyticsClient) {
        this.analyticsClient = analyticsClient;
        this.events = QuickAddAnalyticsEvents.INSTANCE;
    }

    public final UUID getPageViewId() {
        return this.analyticsClient.getPageViewId();
    }

    /**
     * Gives priority to the availability state, reporting any of the four listed states through
     * its toString. Any other state, or a null one, falls back to the failure's simple class name,
     * and the result is null when both are absent.
     */
    public final String describeError(ProductAvailabilityState quickAddEvent, Throwable unknownFailureReason) {
        if(quickAddEvent != null) {
            switch(quickAddEvent) {
                case NOT_AVAILABLE: 
                case OUT_OF_STOCK: 
                case TIME_RESTRICTED: 
                case MAX_QUANTITY_REACHED: {
                    return quickAddEvent.toString();
                }
                // States not listed above do not return here; they continue to the throwable
                // fallback below.
                default: {
                    break;
                }
            }
        }
        // For example, a java.io.IOException yields "IOException" and a null failure yields null.
        return unknownFailureReason == null ? null : unknownFailureReason.getClass().getSimpleName();
    }

    public final PaymentData mapPaymentMethod(PaymentMethod data) {
        // Starting the match at case 0 tests every subtype in declaration order, and the first
        // matching index picks the branch. Null gives -1 and an unmatched type gives -2, and both
        // land in the default branch.
        switch(QuickAddPaymentMethodMapper.mapPaymentMethodType(data, 0)) {
            case 0: {
                PaymentMethod.Unpaid paymentData = (PaymentMethod.Unpaid)data;
                // Only this branch supplies a card type and the last four digits; every other
                // branch gives just a type string.
                return new PaymentData("CARDS", paymentData.getCardType().toString(), paymentData.getLastFourDigits());
            }
            case 1: {
                return new PaymentData("INVOICE", null, null, 6, null);
            }
            case 2: {
                return new PaymentData("UNKNOWN", null, null, 6, null);
            }
            case 3: {
                return new PaymentData("PAYPAL", null, null, 6, null);
            }
            case 4: {
                // Uses the method string carried by the Expired value itself, instead of a fixed
                // label, as the reported type.
                return new PaymentData(((PaymentMethod.Expired)data).getMethod(), null, null, 6, null);
            }
            case 5: {
                return new PaymentData("LOYALTY", null, null, 6, null);
            }
            case 6: {
                return new PaymentData("PAYMENT_CHECK", null, null, 6, null);
            }
            case 7: {
                return new PaymentData("GIFT_CARD", null, null, 6, null);
            }
            default: {
                // Reached for a null or unmatched payment method; it returns null after the si.a()
                // call.
                si.a();
                return null;
            }
        }
    }

    public final void trackAddToOrder(String orderId) {
        // orderId is captured now, but the event is built only when the listener runs.
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddAddToOrderClicked(pageViewId, orderId));
    }

    public final void trackAvailabilityModal(String productId, String availableProductsCount, String unavailableProductCount, String orderId, ProductAvailabilityState availabilityState, Throwable failure) {
        // describeError is deferred into the lambda and uses the state and failure captured at
        // this call.
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddModalDisplayed(pageViewId, availableProductsCount, unavailableProductCount, productId, this.describeError(availabilityState, failure), orderId));
    }

    public final void trackButtonClicked() {
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddButtonClicked(pageViewId));
    }

    public final void trackEvent(String orderId, ChooseOrderStatus chooseOrderStatus) {
        // Uses name(), so the enum constant's declared name is sent even if toString is
        // overridden.
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddChooseOrderModalDisplayed(pageViewId, chooseOrderStatus.name(), orderId));
    }

    public final void trackFailureModal(String productId, FailureReason failureReason) {
        // failureReason must be non-null, because the lambda calls toString on it when it runs.
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddFailureModal(pageViewId, failureReason.toString(), productId));
    }

    public final void trackModalDisplayed(UserAction userState, PaymentMethod paymentMethod) {
        // Mapping happens eagerly, outside the listener. A null payment method skips mapping, so
        // the event leaves out the paymentMethod attribute; an unmatched method that maps to null
        // has the same effect.
        PaymentData paymentData = paymentMethod != null ? this.mapPaymentMethod(paymentMethod) : null;
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddPaymentOptionsDisplayed(pageViewId, userState.toString(), paymentData != null ? paymentData.getType() : null));
    }

    public final void trackSuccessfulModal(String productId, String cartId, String productCount, String distinctProductCount, String orderId) {
        // Arguments are reordered to match quickAddSuccessfulModal: cart id, order id, distinct
        // count, product count, then product id.
        this.analyticsClient.setEventListener(pageViewId -> this.events.quickAddSuccessfulModal(pageViewId, cartId, orderId, distinctProductCount, productCount, productId));
    }
}
