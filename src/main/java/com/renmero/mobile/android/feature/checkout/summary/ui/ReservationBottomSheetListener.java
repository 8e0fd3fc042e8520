package com.renmero.mobile.android.feature.checkout.summary.ui;

/**
 * Called with the fragment that raised the action.
 */
public interface ReservationBottomSheetListener {
    void onReservationBottomSheetAction(ReservationBottomSheetDialogFragment reservationBottomSheetDialogFragment);
}
