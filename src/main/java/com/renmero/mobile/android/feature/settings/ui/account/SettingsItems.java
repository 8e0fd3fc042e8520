/*
 * Turns a SettingsItem into a list row by pairing it with a title resource id from getTitleRes.
 * createItem passes that id, an empty list, null and true to SettingsListItem.SettingItem.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;

public abstract class SettingsItems {
    public static final SettingsListItem.SettingItem createItem(SettingsItem settingsItem) {
        return new SettingsListItem.SettingItem(settingsItem, getTitleRes(settingsItem), kotlin.collections.CollectionsKt.emptyList(), null, true);
    }

    /**
     * PushNotifications and AllNotifications map to the same notifications title. A null item
     * throws NullPointerException from the enum switch.
     */
    public static final int getTitleRes(SettingsItem settingsItem) {
        switch (settingsItem) {
            case AddressBook:
                return ResourceIds.settings_address_book;
            case DeliveryPass:
                return ResourceIds.settings_delivery_pass;
            case PaymentMethods:
                return ResourceIds.settings_payment_methods;
            case AccountDetails:
                return ResourceIds.settings_account_details;
            case DeliveryPreferences:
                return ResourceIds.settings_delivery_preferences;
            case AccessibilitySettings:
                return ResourceIds.settings_accessibility;
            case PushNotifications:
            case AllNotifications:
                return ResourceIds.settings_notifications;
            case Appearance:
                return ResourceIds.settings_appearance;
            // Any item not listed reaches si.a(); if that call returns, 0 is handed back as the
            // id.
            default:
                si.a();
                return 0;
        }
    }
}
