/*
 * Navigates from a fragment to ContactDetailsIds.firstResId through the fragment's NavController,
 * using AttrIds for enter, exit, pop-enter and pop-exit animations and passing no arguments bundle
 * to NavSafe.navigate.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.contactdetails.ContactDetailsIds;
import javax.inject.Inject;

public final class ContactDetailsDestinationImpl implements ContactDetailsDestination {
    @Inject
    public ContactDetailsDestinationImpl() {
    }

    @Override
    public void navigate(Fragment fragment) {
        // Dereferencing the fragment here throws NullPointerException on null before any
        // navigation lookup.
        fragment.getClass();
        // NavHostFragment.findNavController throws IllegalStateException when the fragment has no
        // NavController in its hierarchy.
        NavController navController = NavHostFragment.findNavController(fragment);
        NavOptions nav2 = new NavOptions.Builder().setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(
                AttrIds.popExitAnim).build();
        NavSafe.navigate(navController, fragment, ContactDetailsIds.firstResId, null, nav2);
    }
}
