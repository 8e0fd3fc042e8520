/*
 * Carries out the splash screen's three routes: opening a deep link, opening the main screen, and
 * opening the app update screen. Each route asks an injected intent factory for an Intent and
 * starts it from the given context; the deep-link and main routes add task flags first, while the
 * update route starts the intent as built.
 */
package com.renmero.mobile.android.feature.startup.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renmero.mobile.android.feature.startup.splash.SplashRouter;
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.navigation.AppUpdatesNavigator;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.common.navigation.UriIntentFactory;
import javax.inject.Inject;

public final class StartupNavigatorImpl implements SplashRouter {
    /**
     * deepLinkNavigator is a UriIntentFactory that only builds intents; this class starts them.
     */
    public final UriIntentFactory deepLinkNavigator;
    public final MainNavigator mainNavigator;
    public final AppUpdatesNavigator appUpdatesNavigator;

    @Inject
    public StartupNavigatorImpl(UriIntentFactory uriIntentFactory, MainNavigator mainNavigator, AppUpdatesNavigator appUpdatesNavigator) {
        uriIntentFactory.getClass();
        mainNavigator.getClass();
        appUpdatesNavigator.getClass();
        this.deepLinkNavigator = uriIntentFactory;
        this.mainNavigator = mainNavigator;
        this.appUpdatesNavigator = appUpdatesNavigator;
    }

    @Override
    public void handleDeepLink(Context context, Uri data, String deepLinkBundleData) {
        context.getClass();
        Intent intent = deepLinkNavigator.createIntent(context, data, deepLinkBundleData);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void launchMainScreen(Context context) {
        context.getClass();
        Intent intent = mainNavigator.createMainIntent(context);
        // The existing task is cleared, the main screen becomes its root, and Back does not return
        // to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void handleUpdateResult(Context context, AppUpdateAction.UpdateAction updateAction) {
        context.getClass();
        updateAction.getClass();
        // Unlike the other routes, no flags are added, so the intent starts with whatever flags
        // AppUpdatesNavigator set.
        context.startActivity(
                appUpdatesNavigator.createIntent(context, updateAction)
        );
    }
}
