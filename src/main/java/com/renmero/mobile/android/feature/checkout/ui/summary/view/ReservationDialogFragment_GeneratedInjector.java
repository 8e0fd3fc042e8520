/*
 * Hilt entry point installed in FragmentComponent; Hilt_ReservationDialogFragment casts its
 * component to this interface and calls inject once to fill the fragment's injected members.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ReservationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReservationDialogFragment_GeneratedInjector {
    void inject(ReservationDialogFragment reservationDialogFragment);
}
