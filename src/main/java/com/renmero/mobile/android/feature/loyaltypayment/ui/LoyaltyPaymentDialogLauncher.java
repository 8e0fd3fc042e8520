/*
 * Opens the loyalty payment bottom sheet. showDialog builds the fragment through its companion
 * newInstance from the loyalty, title and optional points-left count, and shows it on the given
 * FragmentManager.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator;

public final class LoyaltyPaymentDialogLauncher implements LoyaltyDialogNavigator {
    @javax.inject.Inject
    public LoyaltyPaymentDialogLauncher() {
    }

    @Override
    public void showDialog(FragmentManager fragmentManager, ConvertibleLoyalty loyalty, String title, Integer pointsModificationLeft) {
        // The fixed tag lets the shown sheet be found again by name through the FragmentManager.
        LoyaltyPaymentBottomSheetFragment.Companion.newInstance(loyalty, title, pointsModificationLeft).show(fragmentManager, "LoyaltyPaymentBottomSheetFragment");
    }
}
