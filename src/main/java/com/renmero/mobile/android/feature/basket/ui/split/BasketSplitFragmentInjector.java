package com.renmero.mobile.android.feature.basket.ui.split;

/**
 * Fills the injected fields of a BasketSplitFragment. Call it before the fragment uses them.
 */
public interface BasketSplitFragmentInjector {
    void inject(BasketSplitFragment basketSplitFragment);
}
