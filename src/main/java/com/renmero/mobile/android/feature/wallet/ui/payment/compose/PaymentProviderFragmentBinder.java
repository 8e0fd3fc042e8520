package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Writes the fragment's fields directly. setCoreComponent sets buildConfig. Neither method checks
 * for null.
 */
public abstract class PaymentProviderFragmentBinder {
    public static void setCoreComponent(PaymentProviderComposeBottomSheetFragment fragment, AppBuildInfo appBuildInfo) {
        fragment.buildConfig = appBuildInfo;
    }

    public static void setNavigator(PaymentProviderComposeBottomSheetFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}
