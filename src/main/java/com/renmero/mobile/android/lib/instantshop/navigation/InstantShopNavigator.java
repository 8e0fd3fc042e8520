/*
 * Opens instant shop from a Context, starting from the given InstantShopState.
 */
package com.renmero.mobile.android.lib.instantshop.navigation;

import android.content.Context;

import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState;

public interface InstantShopNavigator {
    void openInstantShop(Context context, InstantShopState instantShopState);
}
