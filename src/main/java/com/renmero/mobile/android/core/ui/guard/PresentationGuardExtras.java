package com.renmero.mobile.android.core.ui.guard;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.x0;

public abstract class PresentationGuardExtras {

    /**
     * The factory handed to the callback is cast to this package's Factory; any other type throws
     * ClassCastException.
     */
    public static final CreationExtras withGuardExtras(CreationExtras withGuardExtras, ActionGuard actionGuard) {
        return dagger.hilt.android.lifecycle.a.b(withGuardExtras,
                factory -> createViewModel(actionGuard, (com.renmero.mobile.android.core.ui.guard.Factory) factory));
    }

    public static x0 createViewModel(ActionGuard actionGuard, com.renmero.mobile.android.core.ui.guard.Factory factory) {
        return factory.create(actionGuard);
    }
}
