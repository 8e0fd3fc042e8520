package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.a2;
import androidx.navigation.fragment.c;

import app.core.tk;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;

/**
 * Opens account settings from the route's fragment, using the shared enter, exit and pop animation
 * attributes.
 */
public final class AccountSettingsNavigator implements Navigator {
    @Override
    public void navigate(Route route) {
        // Any other route type is not navigated and goes to the else branch instead.
        if (route instanceof AccountSettingsParams) {
            w0 fragment = ((AccountSettingsParams) route).getFragment();
            // AppLanguageManagementNavigator uses the same four animation attributes, so keep the
            // two in step.
            a2 navOptions = (new a2.a()).b(AttrIds.enterAnim).c(AttrIds.exitAnim).e(AttrIds.popEnterAnim).f(AttrIds.popExitAnim).a();
            NavSafe.navigateSafelyWithOptions(c.a(fragment), fragment, SettingsResourceIds.accountSettings, null, navOptions);
        } else {
            tk.a("AccountSettingsNavigator requires AccountSettingsParams");
        }
    }
}
