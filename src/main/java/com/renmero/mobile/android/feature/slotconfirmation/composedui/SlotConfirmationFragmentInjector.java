/*
 * Entry point on the fragment component; Hilt_SlotConfirmationFragment.inject casts the component
 * to it.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SlotConfirmationFragmentInjector {
    void injectFragment(SlotConfirmationFragment slotConfirmationFragment);
}
