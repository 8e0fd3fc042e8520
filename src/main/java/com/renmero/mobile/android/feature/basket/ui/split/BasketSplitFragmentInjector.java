/*
 * Hilt entry point installed in FragmentComponent; its inject method hands a BasketSplitFragment
 * to the fragment component so its fields get filled.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BasketSplitFragmentInjector {
    void inject(BasketSplitFragment basketSplitFragment);
}
