package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

/**
 * generatedComponent() is cast to this type, so the component must implement it or injection
 * throws ClassCastException.
 */
public interface AbandonedBasketConfigInjector {
    void inject(AbandonedBasketConfigDialogFragment abandonedBasketConfigDialogFragment);
}
