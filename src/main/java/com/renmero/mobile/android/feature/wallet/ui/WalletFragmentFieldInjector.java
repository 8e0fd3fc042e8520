/*
 * Static setters that write an ErrorMessageMapper into a WalletFragment's
 * errorStatePresentationMapper field and a Navigator into its navigator field. Values are assigned
 * as given, with no null checks.
 */
package com.renmero.mobile.android.feature.wallet.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper;

public abstract class WalletFragmentFieldInjector {
    public static void setUiMapper(WalletFragment walletFragment, ErrorMessageMapper errorMessageMapper) {
        walletFragment.errorStatePresentationMapper = errorMessageMapper;
    }

    public static void setNavigator(WalletFragment walletFragment, Navigator navigator) {
        walletFragment.navigator = navigator;
    }
}
