package com.renmero.mobile.android.feature.carriers.ui;

/**
 * Implementations receive the fragment whose fields BookSlotFragmentSetters assigns.
 */
public interface BookSlotFragmentInjector {
   void inject(BookSlotFragment fragment);
}
