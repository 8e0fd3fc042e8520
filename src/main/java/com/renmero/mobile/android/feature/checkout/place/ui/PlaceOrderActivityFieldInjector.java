/*
 * Static setters that write injected objects straight into fields of a
 * CheckoutPlaceOrderComposableActivity, one field per method, with no null check and no return
 * value.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.StringToUriMapper;
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView;

public abstract class PlaceOrderActivityFieldInjector {
    public static final void injectNavigator(CheckoutPlaceOrderComposableActivity checkoutPlaceOrderComposableActivity, Navigator navigator) {
        checkoutPlaceOrderComposableActivity.navigator = navigator;
    }

    /**
     * The PaymentProviderView is stored in the activity's braintreeLauncher field. injectUiHelper
     * below stores the StringToUriMapper in uriParser.
     */
    public static final void injectPaymentUi(CheckoutPlaceOrderComposableActivity checkoutPlaceOrderComposableActivity, PaymentProviderView paymentProviderView) {
        checkoutPlaceOrderComposableActivity.braintreeLauncher = paymentProviderView;
    }

    public static final void injectUiHelper(CheckoutPlaceOrderComposableActivity checkoutPlaceOrderComposableActivity, StringToUriMapper stringToUriMapper) {
        checkoutPlaceOrderComposableActivity.uriParser = stringToUriMapper;
    }
}
