/*
 * Static setters that write injected dependencies into SettingsFragment fields. The
 * BottomSheetScreen goes to deliveryDestinationSelectorFactory and the navigator goes to
 * settingsNavigation.
 */
package com.renmero.mobile.android.feature.settings.ui;

import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen;

public abstract class SettingsFragmentMembersInjector {

    public static void injectBottomSheet(SettingsFragment instance, BottomSheetScreen bottomSheet) {
        instance.deliveryDestinationSelectorFactory = bottomSheet;
    }

    public static void injectNavigator(SettingsFragment instance, SettingsNavigation navigator) {
        instance.settingsNavigation = navigator;
    }
}
