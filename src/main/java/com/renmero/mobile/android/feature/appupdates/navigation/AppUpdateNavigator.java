/*
 * Turns an update action into an Intent: it null-checks the context and the action through
 * getClass(), then delegates to UpdateActivity.IntentBuilder.createIntent, and it keeps no state
 * of its own.
 */
package com.renmero.mobile.android.feature.appupdates.navigation;

import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.feature.appupdates.ui.UpdateActivity;
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.navigation.AppUpdatesNavigator;

public final class AppUpdateNavigator implements AppUpdatesNavigator {
    @Override
    public Intent createIntent(Context context, AppUpdateAction.UpdateAction updateAction) {
        context.getClass();
        updateAction.getClass();
        return UpdateActivity.IntentBuilder.createIntent(context, updateAction);
    }
}
