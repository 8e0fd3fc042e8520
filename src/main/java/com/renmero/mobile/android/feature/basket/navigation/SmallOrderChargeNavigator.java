/*
 * Shows the small order charge bottom sheet. showDialog builds the fragment from the given state
 * and shows it on the supplied FragmentManager.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import javax.inject.Inject;
import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.feature.basket.ui.soc.SmallOrderChargeBottomSheetFragment;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;

public final class SmallOrderChargeNavigator
    implements BasketDialogNavigator {
    @Inject
    public SmallOrderChargeNavigator() {
    }

    @Override
    public void showDialog(FragmentManager fragmentManager, SmallOrderChargeBottomSheetState state) {
        // Shown under the tag SmallOrderChargeBottomSheet. Nothing here looks for an existing
        // sheet first, so every call adds another one.
        SmallOrderChargeBottomSheetFragment.Companion.newInstance(state)
            .show(fragmentManager, "SmallOrderChargeBottomSheet");
    }
}
