/*
 * Contract that builds an Intent to carry out a chosen app update action within a given Context.
 */
package com.renmero.mobile.android.lib.appupdates.navigation;

import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;

public interface AppUpdatesNavigator {
    Intent createIntent(Context context, AppUpdateAction.UpdateAction action);
}
