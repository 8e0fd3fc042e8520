/*
 * Opens the store selector screen from a given Context.
 */
package com.renmero.mobile.android.feature.storeselector.navigation;

import android.content.Context;

public interface StoreSelectorNavigator {
    void open(Context context);
}
