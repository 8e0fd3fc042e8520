/*
 * Contract for showing the unavailable items dialog on a FragmentManager;
 * UnavailableItemsDialogNavigator implements it, and unavailableItems is a raw List.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.core.basket.domain.model.EditOrderStatus;

import java.util.List;

public interface UnavailableItemsNavigator {

    void showUnavailableItems(
        FragmentManager fragmentManager,
        EditOrderStatus editOrderStatus,
        String mergedOrderId,
        List unavailableItems);
}
