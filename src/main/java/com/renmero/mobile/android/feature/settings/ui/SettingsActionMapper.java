/*
 * Turns each settings menu entry into the action the settings screen should take for it. Most
 * entries become a Navigate holding a destination, and login and registration also carry an
 * analytics component location. The delivery destination and logout entries open a selector or a
 * dialog, and rows that exist only for layout are ignored.
 */
package com.renmero.mobile.android.feature.settings.ui;

import app.core.si;

import com.renmero.mobile.android.core.analytics.events.ComponentLocation;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem;

public final class SettingsActionMapper {
    @javax.inject.Inject
    public SettingsActionMapper() {
    }

    /**
     * Switching on the enum throws NullPointerException for a null entry. Singleton destinations
     * are reused, while StoreSelector is created anew on each call.
     */
    public final SettingsAction mapAction(SettingsMenuItem menuItem) {
        switch (menuItem) {
            case Orders:
                return new SettingsAction.Navigate(DialogItem.Clicked.OrderHistory.INSTANCE, null);
            case AccountSettings:
                return new SettingsAction.Navigate(DialogItem.Clicked.AccountSettings.INSTANCE, null);
            case ChatWithUs:
                return new SettingsAction.Navigate(DialogItem.Clicked.ChatSupport.INSTANCE, null);
            case CustomerInformation:
                return new SettingsAction.Navigate(DialogItem.Clicked.CustomerInformation.INSTANCE, null);
            case DeveloperOptions:
                return new SettingsAction.Navigate(DialogItem.Clicked.DeveloperSettings.INSTANCE, null);
            case FeatureFlags:
                return new SettingsAction.Navigate(DialogItem.Clicked.Developer.INSTANCE, null);
            case AnalyticsDebugger:
                return new SettingsAction.Navigate(DialogItem.Clicked.AnalyticsDebugger.INSTANCE, null);
            case Loyalty:
                return new SettingsAction.Navigate(DialogItem.Clicked.LoyaltyPoints.INSTANCE, null);
            case SelectStore:
                return new SettingsAction.Navigate(new DialogItem.Clicked.StoreSelector(false), null);
            case SwitchEnvironment:
                return new SettingsAction.Navigate(DialogItem.Clicked.Debug.INSTANCE, null);
            case LanguageSelection:
                return new SettingsAction.Navigate(DialogItem.Clicked.AppLanguage.INSTANCE, null);
            case FopConfigTool:
                return new SettingsAction.Navigate(DialogItem.Clicked.FopConfig.INSTANCE, null);
            case DeliveryPass:
                return new SettingsAction.Navigate(DialogItem.Clicked.Subscription.INSTANCE, null);
            case Login:
                // Login and Register lead to the same Login destination, and only the
                // ComponentLocation passed with it tells them apart.
                return new SettingsAction.Navigate(DialogItem.Clicked.Login.INSTANCE, ComponentLocation.Login.INSTANCE);
            case Register:
                return new SettingsAction.Navigate(DialogItem.Clicked.Login.INSTANCE, ComponentLocation.Register.INSTANCE);
            case DeliveryDestinationsSelector:
                return SettingsAction.ShowDeliveryDestinationSelector.INSTANCE;
            case Logout:
                return SettingsAction.ShowLogoutDialog.INSTANCE;
            // Spacer, the top-tab placeholder and the version row map to Ignore rather than to a
            // navigation.
            case Spacer:
            case TobTabPlaceholder:
            case VERSION:
                return SettingsAction.Ignore.INSTANCE;
            // An enum value not listed here reaches this branch and gets null after si.a() runs.
            default:
                si.a();
                return null;
        }
    }
}
