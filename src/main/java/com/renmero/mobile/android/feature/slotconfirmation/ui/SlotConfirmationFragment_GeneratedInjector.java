/*
 * Hilt entry point, installed in the fragment component, through which a SlotConfirmationFragment
 * gets its injected fields filled in after the component is created.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlotConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlotConfirmationFragment_GeneratedInjector {
  void injectSlotConfirmationFragment(SlotConfirmationFragment slotConfirmationFragment);
}
