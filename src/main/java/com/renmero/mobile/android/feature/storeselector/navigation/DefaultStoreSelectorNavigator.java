/*
 * Opens StoreSelectorActivity from any Context, first walking the ContextWrapper chain to see
 * whether an Activity is behind it and adding the new-task flag when none is found.
 */
package com.renmero.mobile.android.feature.storeselector.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity;
import javax.inject.Inject;

public final class DefaultStoreSelectorNavigator implements StoreSelectorNavigator {
    @Inject
    public DefaultStoreSelectorNavigator() {
    }


    @Override
    public void open(Context context) {
        Intent createIntent = StoreSelectorActivity.Companion.createIntent(context, true, false);
        if (!isActivityContext(context)) {
            // FLAG_ACTIVITY_NEW_TASK, needed when starting from outside an activity
            createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(createIntent);
    }

    /**
     * Unwraps base contexts until it meets an Activity (true) or a non-wrapper or null (false);
     * for example, a ContextThemeWrapper around an Activity gives true after one step, while an
     * Application, whose base is not a wrapper, gives false.
     */
    public final boolean isActivityContext(Context context) {
        while (true) {
            boolean isActivity = true;
            if (!(context instanceof ContextWrapper)) {
                return false;
            }
            if (!(context instanceof Activity)) {
                isActivity = false;
            }
            if (isActivity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }
}
