/*
 * Same navigation as ContactDetailsDestinationImpl with the same four AttrIds animations, but to
 * ContactDetailsIds.secondResId, the target ContactDetailsNavigator picks for read-only params.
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

public final class ContactDetailsDialogDestinationImpl implements ContactDetailsDialogDestination {
    @Inject
    public ContactDetailsDialogDestinationImpl() {
    }

    @Override
    public void navigate(Fragment fragment) {
        // A null fragment fails here with NullPointerException, so NavHostFragment is never asked
        // about null.
        fragment.getClass();
        NavController navController = NavHostFragment.findNavController(fragment);
        NavOptions nav2 = new NavOptions.Builder().setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(
                AttrIds.popExitAnim).build();
        // NavSafe.navigate receives the controller, the source fragment, the destination id, null
        // arguments and the options built above.
        NavSafe.navigate(navController, fragment, ContactDetailsIds.secondResId, null, nav2);
    }
}
