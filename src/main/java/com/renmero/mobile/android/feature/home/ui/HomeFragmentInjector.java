package com.renmero.mobile.android.feature.home.ui;

public interface HomeFragmentInjector {
   /**
    * Sets the dependencies of target. The per-field setters live in HomeComposeFragmentInjectors.
    */
   void injectInto(HomeComposeFragment target);
}
