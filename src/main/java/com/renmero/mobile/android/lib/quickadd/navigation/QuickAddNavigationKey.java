/*
 * Navigator.Route carrying a Fragment and an untyped list of items, with its destination fixed to
 * QuickAddDestination.INSTANCE at construction.
 */
package com.renmero.mobile.android.lib.quickadd.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.List;

public final class QuickAddNavigationKey implements Navigator.Route {
    public final Fragment fragmentManager;

    public final List items;

    public final Navigator.Destination destination;

    public QuickAddNavigationKey(final Fragment fragmentManager, final List items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        // The destination is not a constructor argument, so every key built here routes to the
        // same quick-add destination singleton, whatever items it carries.
        this.destination = QuickAddDestination.INSTANCE;
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.destination;
    }

    public final Fragment getFragmentManager() {
        return this.fragmentManager;
    }
}
