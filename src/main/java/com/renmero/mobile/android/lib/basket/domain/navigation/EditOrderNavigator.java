/*
 * Launches the edit-order flow with order, slot, task and scroll options, while the static helper
 * replaces omitted options with defaults before it delegates to launch.
 */
package com.renmero.mobile.android.lib.basket.domain.navigation;

import android.content.Context;

import com.renmero.mobile.core.basket.domain.model.EditOrderResult;


public interface EditOrderNavigator {

    // Fills in default arguments for the bits set in mask.
    static void launchWithDefaults(
            EditOrderNavigator navigator,
            Context context,
            boolean isOrderEdit,
            boolean isSlotEdit,
            boolean clearTask,
            String orderId,
            EditOrderResult editOrderResult,
            String sourceScreen,
            BookedSlotBasketNavigationParam bookedSlotBasketNavigationParam,
            boolean scrollToTop,
            int mask,
            Object any) {
        // Only a null trailing argument is accepted; anything else throws
        // UnsupportedOperationException before launch is reached.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
        }
        // Each mask bit resets one argument to its default, with booleans set to false and objects
        // to null: 2 isOrderEdit, 4 isSlotEdit, 8 clearTask, 16 orderId, 32 editOrderResult, 64
        // sourceScreen, 128 the booked-slot param and 256 scrollToTop. Bit 1 lines up with
        // context, which is always passed as given. Example: mask 6 with isOrderEdit and
        // isSlotEdit both true launches with both false.
        navigator.launch(context, (mask & 2) != 0 ? false : isOrderEdit, (mask & 4) != 0 ? false : isSlotEdit, (mask & 8) != 0 ? false : clearTask, (mask & 16) != 0 ? null : orderId, (mask & 32) != 0 ? null : editOrderResult, (mask & 64) != 0 ? null : sourceScreen, (mask & 128) != 0 ? null : bookedSlotBasketNavigationParam, (mask & 256) != 0 ? false : scrollToTop);
    }

    void launch(
            Context context,
            boolean isOrderEdit,
            boolean isSlotEdit,
            boolean clearTask,
            String orderId,
            EditOrderResult editOrderResult,
            String sourceScreen,
            BookedSlotBasketNavigationParam bookedSlotBasketNavigationParam,
            boolean scrollToTop);
}
