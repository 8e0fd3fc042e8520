/*
 * Navigation contract for the splash screen: open the main screen, act on an app-update result, or
 * handle a deep link with its referrer URL.
 */
package com.renmero.mobile.android.feature.startup.splash;

import android.content.Context;
import android.net.Uri;

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;

public interface SplashRouter {
    void launchMainScreen(Context context);

    void handleUpdateResult(Context context, AppUpdateAction.UpdateAction updateAction);

    void handleDeepLink(Context context, Uri uri, String referrerUrl);
}
