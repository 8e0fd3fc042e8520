/*
 * Turns basket pricing notifications into on-screen notifications and analytics events.
 * collectBasketEvents collects the repository's basket flow. For each emitted list, and only while
 * the PBPM flag is on, it reads the current basket's order id, maps each notification type to a
 * warning or success status, and posts the message through the NotificationHandler. It then hands
 * an analytics event builder to the PageViewTracker. toAnalyticsEvent picks the mapper call for
 * each type, and publishAnalyticsEvent skips the tracker when there is no order id.
 */
package com.renmero.mobile.android.feature.basket;

import app.core.si;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketAnalyticsEventMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.NotificationHost;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.PricingNotification;
import com.renmero.mobile.core.basket.domain.model.PricingNotificationType;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class BasketEventNotifier {
    public final PageViewTracker analyticsTracker;
    public final BasketRepository basketRepository;
    public final BasketSnapshotProvider basketUseCase;
    public final IsFeatureEnabledUseCase featureFlagChecker;
    public final NotificationHandler notifier;

    @javax.inject.Inject
    public BasketEventNotifier(BasketRepository basketRepository, NotificationHandler notifier, IsFeatureEnabledUseCase featureFlagChecker, PageViewTracker analyticsTracker, BasketSnapshotProvider basketUseCase) {
        this.basketRepository = basketRepository;
        this.notifier = notifier;
        this.featureFlagChecker = featureFlagChecker;
        this.analyticsTracker = analyticsTracker;
        this.basketUseCase = basketUseCase;
    }

    /**
     * Maps each of the three known types to its BasketAnalyticsEventMapper call, passing the
     * request id and order id; any other type reaches si.a() and returns null.
     */
    public static AnalyticsEvent toAnalyticsEvent(PricingNotificationType basketEventType, String orderId, UUID requestId) {
        switch (basketEventType) {
            case LOYALTY_POINTS_REMOVED:
                return BasketAnalyticsEventMapper.INSTANCE.loyaltyPointsRemovedAlert(requestId, orderId);
            case LOYALTY_POINTS_TO_BE_REFUNDED:
                return BasketAnalyticsEventMapper.INSTANCE.loyaltyPointsRefundedAlert(requestId, orderId);
            case PROMOTION_BY_PAYMENT_METHOD_APPLIED:
                return BasketAnalyticsEventMapper.INSTANCE.promotionAppliedToast(requestId, orderId);
            default:
                si.a();
                return null;
        }
    }

    public final Object collectBasketEvents(Continuation continuation) {
        Object collectResult = this.basketRepository.observeBasket().collect(new FlowCollector() {
            public final Object handleBasket(List<PricingNotification> list, Continuation innerContinuation) {
                // The flag is checked on every emission, so turning it off stops notifications for
                // later lists without ending the collection.
                if (BasketEventNotifier.this.featureFlagChecker.isEnabled(FeatureFlag.PBPM)) {
                    Basket basket = BasketEventNotifier.this.basketUseCase.invoke();
                    // A null basket leaves orderId null; the notifications are still shown, but
                    // publishAnalyticsEvent sends nothing.
                    String orderId = basket != null ? basket.getOrderId() : null;
                    for (PricingNotification basketEvent : list) {
                        PricingNotificationType basketEventType = basketEvent.getType();
                        NotificationStatus notificationStatus;
                        // Both loyalty types show as WARNING and the payment-method promotion
                        // shows as SUCCESS; for example, the list [LOYALTY_POINTS_REMOVED,
                        // PROMOTION_BY_PAYMENT_METHOD_APPLIED] posts one warning and then one
                        // success.
                        switch (basketEventType) {
                            case LOYALTY_POINTS_REMOVED:
                            case LOYALTY_POINTS_TO_BE_REFUNDED:
                                notificationStatus = NotificationStatus.WARNING;
                                break;
                            case PROMOTION_BY_PAYMENT_METHOD_APPLIED:
                                notificationStatus = NotificationStatus.SUCCESS;
                                break;
                            default:
                                si.a();
                                // An unknown type returns from handleBasket at once, so later
                                // notifications in the same list are not posted.
                                return null;
                        }
                        // The notification's action lambda does nothing and only returns Unit.
                        BasketEventNotifier.this.notifier.addNotification(notificationStatus, basketEvent.getMessage(), () -> Unit.INSTANCE);
                        // Uses the order id read before the loop, so every notification in one
                        // list shares it.
                        BasketEventNotifier.this.publishAnalyticsEvent(basketEvent.getType(), orderId);
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object emit(Object value, Continuation innerContinuation) {
                // Each flow value is treated as a list of PricingNotification and handled in full
                // before emit returns.
                return handleBasket((List) value, innerContinuation);
            }
        }, continuation);
        // While collection is suspended, COROUTINE_SUSPENDED is passed up so the caller resumes
        // later; otherwise Unit is returned once collect completes.
        if (collectResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }

    public final void publishAnalyticsEvent(final PricingNotificationType basketEventType, final String orderId) {
        // Without an order id, no event listener is set.
        if (orderId == null) {
            return;
        }
        // The tracker receives a function from request id to event; the type and order id are
        // captured now, and the event is built only when the tracker calls that function.
        this.analyticsTracker.setEventListener(requestId -> toAnalyticsEvent(basketEventType, orderId, requestId));
    }
}
