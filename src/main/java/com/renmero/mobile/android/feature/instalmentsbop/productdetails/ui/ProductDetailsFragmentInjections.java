/*
 * Static setter used by injection: it stores the given UriNavigator in the bottom sheet fragment's
 * uriLauncher field, replacing any earlier value.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

import com.renmero.mobile.android.lib.common.uri.UriNavigator;

public abstract class ProductDetailsFragmentInjections {
    public static void injectUri(ProductDetailsPaymentInstalmentsBottomSheetFragment productDetailsPaymentInstalmentsBottomSheetFragment, UriNavigator uriNavigator) {
        productDetailsPaymentInstalmentsBottomSheetFragment.uriLauncher = uriNavigator;
    }
}
