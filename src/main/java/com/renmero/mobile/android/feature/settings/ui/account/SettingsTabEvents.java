/*
 * Maps clicked settings items to analytics page events. Five event types are fixed as static
 * constants, each with an identifier and a description. toEvent picks one per item and wraps it in
 * a PageEvent with the given screen id and an empty list. Callers reach the method through
 * INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem;

import java.util.UUID;

public final class SettingsTabEvents {
    public static final SettingsTabEvents INSTANCE = new SettingsTabEvents();
    public static final PageEvent.Type deliveryAddressTabEvent = new PageEvent.Type("DELIVERY_ADDRESSES_SETTINGS_TAB_CLICKED", "User clicked the delivery address tab");
    public static final PageEvent.Type deliveryPassTabEvent = new PageEvent.Type("DELIVERY_PASS_SETTINGS_TAB_CLICKED", "User clicked the delivery pass tab");
    public static final PageEvent.Type accountDetailsTabEvent = new PageEvent.Type("ACCOUNT_DETAILS_SETTINGS_TAB_CLICKED", "User clicked the account details tab");
    public static final PageEvent.Type paymentMethodsTabEvent = new PageEvent.Type("PAYMENT_METHODS_SETTINGS_TAB_CLICKED", "User clicked the payment methods tab");
    public static final PageEvent.Type pushNotificationsTabEvent = new PageEvent.Type("PUSH_NOTIFICATIONS_SETTINGS_TAB_CLICKED", "User clicked the push notifications tab");

    // Items without a tab event yield null.
    public final PageEvent toEvent(SettingsItem item, UUID screenId) {
        PageEvent.Type eventType;
        // AddressBook maps to the delivery-address event. AllNotifications has no case here,
        // unlike PushNotifications, so it falls to default even though getTitleRes gives both the
        // same title. A null item throws NullPointerException.
        switch (item) {
            case AddressBook:
                eventType = deliveryAddressTabEvent;
                break;
            case DeliveryPass:
                eventType = deliveryPassTabEvent;
                break;
            case PaymentMethods:
                eventType = paymentMethodsTabEvent;
                break;
            case AccountDetails:
                eventType = accountDetailsTabEvent;
                break;
            case PushNotifications:
                eventType = pushNotificationsTabEvent;
                break;
            default:
                return null;
        }
        return new PageEvent(screenId, eventType, kotlin.collections.CollectionsKt.emptyList());
    }
}
