/*
 * Writes the given UriNavigator straight into the fragment's uriLauncher field, with no null
 * check.
 */
package com.renmero.mobile.android.feature.basket.ui.soc;

import com.renmero.mobile.android.lib.common.uri.UriNavigator;

public abstract class SmallOrderChargeFragmentSetter {
    public static void setUriHandler(SmallOrderChargeBottomSheetFragment instance, UriNavigator uriHandler) {
        instance.uriLauncher = uriHandler;
    }
}
