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
 * Opens app language management with the same four animation attributes as
 * AccountSettingsNavigator, and passes no arguments.
 */
public final class AppLanguageManagementNavigator implements Navigator {
    @Override
    public void navigate(Route route) {
        // Any other route type is not navigated and goes to the else branch instead.
        if (route instanceof AppLanguageManagementParams) {
            w0 fragment = ((AppLanguageManagementParams) route).getFragment();
            a2 navOptions = (new a2.a()).b(AttrIds.enterAnim).c(AttrIds.exitAnim).e(AttrIds.popEnterAnim).f(AttrIds.popExitAnim).a();
            NavSafe.navigateSafelyWithOptions(c.a(fragment), fragment, SettingsResourceIds.appLanguageManagement, null, navOptions);
        } else {
            tk.a("AppLanguageManagementNavigator requires AppLanguageManagementParams");
        }
    }
}
