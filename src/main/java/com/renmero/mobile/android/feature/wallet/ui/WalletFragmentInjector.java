/*
 * Hilt entry point installed in FragmentComponent. Hilt_WalletFragment.inject casts its generated
 * component to this type and calls injectFragment.
 */
package com.renmero.mobile.android.feature.wallet.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface WalletFragmentInjector {
    void injectFragment(WalletFragment walletFragment);
}
