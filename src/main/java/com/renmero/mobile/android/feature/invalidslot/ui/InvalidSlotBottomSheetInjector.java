/*
 * Hilt entry point in the fragment component that injects an InvalidSlotBottomSheetDialog; called
 * from injectOnce.
 */
package com.renmero.mobile.android.feature.invalidslot.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InvalidSlotBottomSheetInjector {
    void inject(InvalidSlotBottomSheetDialog invalidSlotBottomSheetDialog);
}
