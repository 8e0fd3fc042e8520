/*
 * Shows a dialog through the given FragmentManager, driven by a small-order-charge bottom-sheet
 * state that the implementation turns into the dialog.
 */
package com.renmero.mobile.android.lib.basket.domain.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;

public interface BasketDialogNavigator {

    void showDialog(FragmentManager fragmentManager, SmallOrderChargeBottomSheetState smallOrderChargeBottomSheetState);
}
