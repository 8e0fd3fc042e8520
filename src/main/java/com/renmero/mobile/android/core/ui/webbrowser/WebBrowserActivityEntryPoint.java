package com.renmero.mobile.android.core.ui.webbrowser;

public interface WebBrowserActivityEntryPoint {
    /**
     * Called at most once per activity, from HiltWebBrowserActivity.injectOnContextAvailable.
     */
    void injectActivity(WebBrowserActivity activity);
}
