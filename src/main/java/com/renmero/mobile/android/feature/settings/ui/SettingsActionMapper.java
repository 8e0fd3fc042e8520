package com.renmero.mobile.android.feature.settings.ui;

import app.core.si;

import com.renmero.mobile.android.core.analytics.events.ComponentLocation;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem;

/**
 * Maps a tapped menu item to the action the settings screen performs.
 */
public final class SettingsActionMapper {
    public final SettingsAction mapAction(SettingsMenuItem menuItem) {
        switch (menuItem) {
            case Orders:
                return new SettingsAction.Navigate(DialogItem.Destination.Orders.INSTANCE, null, 2, null);
            case AccountSettings:
                return new SettingsAction.Navigate(DialogItem.Destination.AccountSettings.INSTANCE, null, 2, null);
            case ChatWithUs:
                return new SettingsAction.Navigate(DialogItem.Destination.ChatWithUs.INSTANCE, null, 2, null);
            case CustomerInformation:
                return new SettingsAction.Navigate(DialogItem.Destination.CustomerInformation.INSTANCE, null, 2, null);
            case DeveloperOptions:
                return new SettingsAction.Navigate(DialogItem.Destination.DeveloperOptions.INSTANCE, null, 2, null);
            case FeatureFlags:
                return new SettingsAction.Navigate(DialogItem.Destination.FeatureFlags.INSTANCE, null, 2, null);
            case AnalyticsDebugger:
                return new SettingsAction.Navigate(DialogItem.Destination.AnalyticsDebugger.INSTANCE, null, 2, null);
            case Loyalty:
                return new SettingsAction.Navigate(DialogItem.Destination.Loyalty.INSTANCE, null, 2, null);
            case SelectStore:
                // SelectStore builds a new destination object on each call, while the other
                // destinations are shared instances.
                return new SettingsAction.Navigate(new DialogItem.Destination.SelectStore(false, 1, null), null, 2, null);
            case SwitchEnvironment:
                return new SettingsAction.Navigate(DialogItem.Destination.SwitchEnvironment.INSTANCE, null, 2, null);
            case LanguageSelection:
                return new SettingsAction.Navigate(DialogItem.Destination.LanguageSelection.INSTANCE, null, 2, null);
            case FopConfigTool:
                return new SettingsAction.Navigate(DialogItem.Destination.FopConfigTool.INSTANCE, null, 2, null);
            case DeliveryPass:
                return new SettingsAction.Navigate(DialogItem.Destination.DeliveryPass.INSTANCE, null, 2, null);
            // Login and Register are the only navigations that pass a ComponentLocation, and each
            // matches its destination.
            case Login:
                return new SettingsAction.Navigate(DialogItem.Destination.Login.INSTANCE, ComponentLocation.Login.INSTANCE);
            case Register:
                return new SettingsAction.Navigate(DialogItem.Destination.Register.INSTANCE, ComponentLocation.Register.INSTANCE);
            // Delivery destinations and logout stay on this screen: one shows the selector, the
            // other shows a dialog.
            case DeliveryDestinationsSelector:
                return SettingsAction.ShowDeliveryDestinationSelector.INSTANCE;
            case Logout:
                return SettingsAction.ShowLogoutDialog.INSTANCE;
            // Rows with no action of their own map to Ignore, so tapping them produces no
            // navigation.
            case Spacer:
            case TobTabPlaceholder:
            case VERSION:
                return SettingsAction.Ignore.INSTANCE;
            default:
                si.a();
                return null;
        }
    }
}
