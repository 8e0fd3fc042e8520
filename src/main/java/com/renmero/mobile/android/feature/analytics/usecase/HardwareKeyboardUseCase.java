package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class HardwareKeyboardUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public HardwareKeyboardUseCase(Resources resources) {
        this.resources = resources;
    }

    // True when the device has a keyboard with keys and keyboardHidden reports it as not hidden.
    public final boolean isHardwareKeyboardHidden() {
        Configuration configuration = this.resources.getConfiguration();
        // In Configuration, keyboard 1 is KEYBOARD_NOKEYS and keyboardHidden 1 is
        // KEYBOARDHIDDEN_NO.
        return (configuration.keyboard == 1 || configuration.keyboardHidden != 1) ? false : true;
    }
}
