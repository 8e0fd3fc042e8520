package com.renmero.mobile.android.feature.wallet.ui;

/**
 * Fills WalletFragment's injected fields. Called once, from Hilt_WalletFragment.inject.
 */
public interface WalletFragmentInjector {
    void injectFragment(WalletFragment walletFragment);
}
