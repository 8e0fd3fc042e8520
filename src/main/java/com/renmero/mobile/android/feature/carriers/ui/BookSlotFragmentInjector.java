/*
 * Hilt entry point, installed in the fragment component, that injects a BookSlotFragment.
 */
package com.renmero.mobile.android.feature.carriers.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BookSlotFragmentInjector {
   void inject(BookSlotFragment fragment);
}
