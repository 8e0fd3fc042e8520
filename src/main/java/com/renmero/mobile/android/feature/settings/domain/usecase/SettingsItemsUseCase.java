/*
 * Builds the account-settings list in a fixed order from feature flags and one push-notification
 * flag passed in by the caller. AccountDetails and AccessibilitySettings always appear. Other
 * entries are dropped by listOfNotNull when their flag is off, and the notifications slot holds at
 * most one entry.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsItemsUseCase {
    public final IsFeatureEnabledUseCase isFeatureEnabled;

    @javax.inject.Inject
    public SettingsItemsUseCase(IsFeatureEnabledUseCase isFeatureEnabled) {
        this.isFeatureEnabled = isFeatureEnabled;
    }

    /**
     * Flags are read on every call. For example, with only DARK_MODE on and push false, the result
     * is [AccountDetails, AccessibilitySettings, Appearance].
     */
    public List<SettingsItem> getSettingsItems(boolean isPushNotificationEnabled) {
        SettingsItem accountDetails = SettingsItem.AccountDetails;
        SettingsItem addressBook = isFeatureEnabled.isEnabled(FeatureFlag.ADDRESS_BOOK) ? SettingsItem.AddressBook : null;
        SettingsItem deliveryPass = isFeatureEnabled.isEnabled(FeatureFlag.DELIVERY_PASS) ? SettingsItem.DeliveryPass : null;
        SettingsItem wallet = isFeatureEnabled.isEnabled(FeatureFlag.YOUR_WALLET) ? SettingsItem.PaymentMethods : null;
        SettingsItem deliveryPreferences = isFeatureEnabled.isEnabled(FeatureFlag.DELIVERY_PREFERENCES) ? SettingsItem.DeliveryPreferences : null;
        SettingsItem notifications = getNotificationsItem(isPushNotificationEnabled);
        SettingsItem accessibility = SettingsItem.AccessibilitySettings;
        SettingsItem appearance = isFeatureEnabled.isEnabled(FeatureFlag.DARK_MODE) ? SettingsItem.Appearance : null;

        return CollectionsKt.listOfNotNull(accountDetails, addressBook, deliveryPass, wallet, deliveryPreferences, notifications, accessibility, appearance);
    }

    /**
     * The MARKETING_PREFERENCES flag takes precedence. When it is on, AllNotifications is returned
     * whatever the argument is.
     */
    public SettingsItem getNotificationsItem(boolean isPushNotificationEnabled) {
        SettingsItem notifications = isFeatureEnabled.isEnabled(FeatureFlag.MARKETING_PREFERENCES) ? SettingsItem.AllNotifications : null;
        SettingsItem pushNotifications = isPushNotificationEnabled ? SettingsItem.PushNotifications : null;
        // With the flag off, the result is PushNotifications when push is enabled; otherwise it is
        // null, so the slot disappears from the list.
        if (notifications == null) {
            return pushNotifications;
        }
        return notifications;
    }
}
