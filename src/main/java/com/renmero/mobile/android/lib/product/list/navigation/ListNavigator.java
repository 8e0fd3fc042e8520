/*
 * Navigates from an Activity with a raw, untyped list argument.
 */
package com.renmero.mobile.android.lib.product.list.navigation;

import android.app.Activity;

import java.util.List;

public interface ListNavigator {
    void navigate(Activity activity, List list);
}
