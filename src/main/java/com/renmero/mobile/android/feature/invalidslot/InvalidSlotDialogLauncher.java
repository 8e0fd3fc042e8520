/*
 * Shows the invalid-slot bottom sheet for a shipping group: the handler call builds the dialog
 * through its companion factory from the group data and shows it on the given fragment manager.
 */
package com.renmero.mobile.android.feature.invalidslot;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.feature.invalidslot.ui.InvalidSlotBottomSheetDialog;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;
import javax.inject.Inject;

public final class InvalidSlotDialogLauncher implements InvalidShippingGroupHandler {
    @Inject
    public InvalidSlotDialogLauncher() {
    }

    @Override
    public void showInvalidShippingGroupDialog(FragmentManager fm, ShippingGroupData data) {
        // Fails with NullPointerException at once if no fragment manager is passed.
        fm.getClass();
        androidx.fragment.app.DialogFragment invalidSlotBottomSheetDialog = InvalidSlotBottomSheetDialog.Companion.newInstance(data);
        invalidSlotBottomSheetDialog.show(fm, "InvalidSlotBottomSheet");
    }
}
