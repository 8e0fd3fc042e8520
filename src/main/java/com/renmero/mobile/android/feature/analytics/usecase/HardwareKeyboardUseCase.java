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
        return (configuration.keyboard == Configuration.KEYBOARD_NOKEYS || configuration.keyboardHidden != Configuration.KEYBOARDHIDDEN_NO) ? false : true;
    }
}
