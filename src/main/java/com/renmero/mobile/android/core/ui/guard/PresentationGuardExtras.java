/*
 * Passes an ActionGuard into Hilt view model creation: withGuardExtras registers a creation
 * callback that hands the guard to the factory's create method.
 */
package com.renmero.mobile.android.core.ui.guard;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModel;

public abstract class PresentationGuardExtras {

    /**
     * The callback casts the factory it receives, so any other factory type throws
     * ClassCastException.
     */
    public static final CreationExtras withGuardExtras(CreationExtras withGuardExtras, ActionGuard actionGuard) {
        return dagger.hilt.android.lifecycle.HiltViewModelExtensions.withCreationCallback(withGuardExtras,
                factory -> createViewModel(actionGuard, (PresentationGuardViewModel.Factory) factory));
    }

    public static ViewModel createViewModel(ActionGuard actionGuard, PresentationGuardViewModel.Factory factory) {
        return factory.create(actionGuard);
    }
}
