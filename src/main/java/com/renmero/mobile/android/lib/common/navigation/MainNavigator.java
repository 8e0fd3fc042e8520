/*
 * Builds, checks and opens the main destination. navigateToMain$default fills in omitted extras
 * and clearTask before delegating to navigateToMain.
 */
package com.renmero.mobile.android.lib.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


public interface MainNavigator {
    /**
     * Interface fields are implicitly static and final, and NavigationDefaults holds nothing
     * beyond its INSTANCE.
     */
    public static final NavigationDefaults defaults = NavigationDefaults.INSTANCE;

    // Fills in the arguments flagged in mask with their default values.
    static void navigateToMain$default(MainNavigator navigator, Activity activity, int destination, Bundle extras, boolean clearTask, int mask, Object superCall) {
        if (superCall == null) {
            // Bit 4 swaps extras for a new empty Bundle and bit 8 swaps clearTask for false. For
            // example, mask 12 navigates with an empty Bundle and false whatever was passed.
            navigator.navigateToMain(activity, destination, (mask & 4) != 0 ? new Bundle() : extras, (mask & 8) != 0 ? false : clearTask);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToMain");
    }

    Intent createMainIntent(Context context);

    boolean isMainAvailable(Activity activity);

    void navigateToMain(Activity activity, int destination, Bundle extras, boolean clearTask);

    public static final class NavigationDefaults {
        public static final NavigationDefaults INSTANCE = new NavigationDefaults();
    }
}
