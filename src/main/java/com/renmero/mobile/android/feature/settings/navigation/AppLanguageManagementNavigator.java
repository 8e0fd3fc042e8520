/*
 * Moves from the fragment in an AppLanguageManagementParams route to the app language management
 * screen. It looks up the NavController that hosts that fragment and applies enter, exit, pop
 * enter and pop exit animations from AttrIds. Other route types are not navigated, and tk.a
 * receives their message.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import javax.inject.Inject;

public final class AppLanguageManagementNavigator implements Navigator {
    @Inject
    public AppLanguageManagementNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof AppLanguageManagementParams) {
            Fragment fragment = ((AppLanguageManagementParams) route).getFragment();
            // A new NavOptions is built on every call. The pop animations play when this screen is
            // later removed from the back stack.
            NavOptions navOptions = (new NavOptions.Builder()).setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(AttrIds.popExitAnim).build();
            NavSafe.navigateSafelyWithOptions(NavHostFragment.findNavController(fragment), fragment, SettingsResourceIds.appLanguageManagement, null, navOptions);
        } else {
            tk.a("AppLanguageManagementNavigator requires AppLanguageManagementParams");
        }
    }
}
