/*
 * Declares a Hilt entry point, installed in the fragment component.
 * Hilt_AbandonedBasketConfigDialogFragment.injectIfNecessary casts its generated component to this
 * type and calls inject on the dialog fragment once.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AbandonedBasketConfigInjector {
    void inject(AbandonedBasketConfigDialogFragment abandonedBasketConfigDialogFragment);
}
