package com.renmero.mobile.android.feature.invalidslot.ui;

/**
 * Implemented by the generated component; injectOnce casts the component to this type.
 */
public interface InvalidSlotBottomSheetInjector {
    void inject(InvalidSlotBottomSheetDialog invalidSlotBottomSheetDialog);
}
