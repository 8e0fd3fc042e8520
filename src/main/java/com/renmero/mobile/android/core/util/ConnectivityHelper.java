/*
 * Injectable helper that answers connectivity queries by delegating to ContextUtils.isConnected.
 */
package com.renmero.mobile.android.core.util;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

import com.renmero.mobile.android.core.util.archcomponents.ContextUtils;

public final class ConnectivityHelper {
    public static final int MAX_CHECKS = 8;
    /**
     * Hilt supplies the application context here, so the helper does not hold an activity.
     */
    public final Context context;

    @Inject
    public ConnectivityHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        return ContextUtils.isConnected(context);
    }
}
