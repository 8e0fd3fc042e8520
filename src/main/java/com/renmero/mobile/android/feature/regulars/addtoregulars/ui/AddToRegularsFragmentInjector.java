/*
 * Hilt entry point, installed in the fragment component, that injects the dependencies of an
 * AddToRegularsFragment.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddToRegularsFragmentInjector {
    void injectAddToRegularsFragment(AddToRegularsFragment addToRegularsFragment);
}
