/*
 * Forwards a route to the injected QuickAddNavigator when it is a QuickAddNavigationKey, using the
 * fragment manager that the key itself carries. Any other route is not forwarded; it goes to tk.a
 * with a message instead.
 */
package com.renmero.mobile.android.feature.quickadd.ui.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigationKey;
import com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigator;
import javax.inject.Inject;

public final class BulkQuickAddBottomSheetNavigator implements Navigator {
    public final QuickAddNavigator navigator;

    @Inject
    public BulkQuickAddBottomSheetNavigator(QuickAddNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof QuickAddNavigationKey) {
            QuickAddNavigator quickAddNavigator = this.navigator;
            QuickAddNavigationKey quickAddNavigationKey = (QuickAddNavigationKey) route;
            // The key supplies both the fragment manager and the destination, so one object
            // carries everything this call needs.
            quickAddNavigator.navigate(quickAddNavigationKey.getFragmentManager(), quickAddNavigationKey);
        } else {
            tk.a("BulkQuickAddBottomSheetNavigator requires BulkQuickAddBottomSheetFragmentParams");
        }
    }
}
