/*
 * Hilt module wrapper that installs ReservationDialogFragmentModule into the FragmentComponent and
 * records that module class as its origin.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ReservationDialogFragmentModule.class
)
@InstallIn({FragmentComponent.class})
@dagger.Module
public final class HiltWrapper_ReservationDialogFragmentModule {
}
