/*
 * Implements UnavailableItemsNavigator by creating UnavailableItemsDialogFragment from the edit
 * order status, merged order id and item list, then showing it on the given FragmentManager.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import javax.inject.Inject;
import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.feature.basket.ui.UnavailableItemsDialogFragment;
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus;

import java.util.List;

public final class UnavailableItemsDialogNavigator
    implements UnavailableItemsNavigator {
    @Inject
    public UnavailableItemsDialogNavigator() {
    }

    @Override
    public void showUnavailableItems(
        FragmentManager fragmentManager,
        EditOrderStatus editOrderStatus,
        String mergedOrderId,
        List unavailableItems) {
        // The three values reach newInstance unchanged, and the fragment is shown under the tag
        // UnavailableItemsDialogFragment. No existing dialog is checked for, so each call adds a
        // new one.
        UnavailableItemsDialogFragment.Companion.newInstance(editOrderStatus, mergedOrderId, unavailableItems)
            .show(fragmentManager, "UnavailableItemsDialogFragment");
    }
}
