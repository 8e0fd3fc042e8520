package com.renmero.mobile.android.feature.checkout.summary.ui;

/**
 * Fills a ReservationBottomSheetDialogFragment's injected fields: its Hilt base casts the fragment component to this (the
 * fragment's generated injector), so it is installed there.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ReservationBottomSheetListener {
    void onReservationBottomSheetAction(ReservationBottomSheetDialogFragment reservationBottomSheetDialogFragment);
}
