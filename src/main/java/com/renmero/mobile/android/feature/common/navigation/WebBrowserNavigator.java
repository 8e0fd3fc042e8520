/*
 * Opens a URL in the in-app web browser: openLink packs the URL, the deep-linking flag and a menu
 * title string into WebBrowserActivityArgs, puts the resulting bundle into an explicit intent and
 * starts it.
 */
package com.renmero.mobile.android.feature.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity;
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs;
import com.renmero.mobile.android.lib.common.navigation.LinkNavigator;

import timber.log.Timber;

public final class WebBrowserNavigator implements LinkNavigator {

    @javax.inject.Inject
    public WebBrowserNavigator() {
    }

    @Override
    public void openLink(@NonNull Context context, @NonNull String url, boolean isInDeepLinkingMode) {
        String title = context.getString(ResourceIds.menu_title_menu);
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new WebBrowserActivityArgs(url, isInDeepLinkingMode, false, null, false, title).toBundle();
        Timber.Forest.w("Bundle created.");
        intent.putExtras(bundle);
        Timber.Forest.w("Intent extras: " + intent.getExtras());
        // A freshly built intent has no flags, so the sum is just FLAG_ACTIVITY_NEW_TASK, which
        // lets a non-activity context start the browser.
        intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
