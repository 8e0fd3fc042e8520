/*
 * Hilt entry point installed in FragmentComponent that declares injection into a
 * HomeComposeFragment.
 */
package com.renmero.mobile.android.feature.home.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HomeFragmentInjector {
   void injectInto(HomeComposeFragment target);
}
