/*
 * Opens the slot confirmation screen inside SlotHostActivity: openSlotConfirmation copies five
 * values from the params into a SlotConfirmationFragmentArgs bundle, builds an intent for the host
 * activity from the params' activity, and starts it either through the params' result launcher or
 * directly from that activity.
 */
package com.renmero.mobile.android.feature.slotconfirmation.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivity;
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationFragmentArgs;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;
import javax.inject.Inject;

public final class SlotConfirmationNavigatorImpl implements SlotConfirmationNavigator {
    @Inject
    public SlotConfirmationNavigatorImpl() {
    }


    @Override
    public void openSlotConfirmation(SlotConfirmationParams params) {
        params.getClass();
        boolean isCheckingOut = params.isCheckingOut();
        BookSlotResponse bookSlotResponse = params.getBookSlotResponse();
        boolean isEditingOrder = params.isEditingOrder();
        ShippingGroupData shippingGroup = params.getShippingGroup();

        DeliveryAddress selectedAddress = params.getSelectedAddress();
        // The constructor takes its arguments by position (checkout flag, booking response, edit
        // flag, address, shipping group), so reordering them on either side must be matched on the
        // other.
        Bundle bundle = new SlotConfirmationFragmentArgs(isCheckingOut, bookSlotResponse, isEditingOrder, selectedAddress, shippingGroup).toBundle();

        Activity activity = params.getActivity();
        ActivityResultLauncher resultLauncher = params.getResultLauncher();
        // With a launcher, the host activity's result comes back to that launcher's callback;
        // without one, the screen starts and no result is delivered back.
        if (resultLauncher != null) {
            Intent intent = SlotHostActivity.Companion.createIntent(activity, bundle);
            resultLauncher.launch(intent);
        } else {
            activity.startActivity(SlotHostActivity.Companion.createIntent(activity, bundle));
        }
    }
}
