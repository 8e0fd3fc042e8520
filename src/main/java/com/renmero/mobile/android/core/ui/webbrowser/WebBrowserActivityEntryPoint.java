/*
 * Entry point in the activity component through which HiltWebBrowserActivity injects
 * WebBrowserActivity members.
 */
package com.renmero.mobile.android.core.ui.webbrowser;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface WebBrowserActivityEntryPoint {
    void injectActivity(WebBrowserActivity activity);
}
