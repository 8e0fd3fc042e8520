/*
 * Static setters that store injected dependencies in WebBrowserActivity fields:
 * FileChooserController goes to fileChooserDelegate and CookieAction to removeAllCookies.
 */
package com.renmero.mobile.android.core.ui.webbrowser;

import com.renmero.mobile.android.core.common.cookie.CookieAction;
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController;

public abstract class WebBrowserActivityBindingsKt {
    public static void injectFileChooserController(WebBrowserActivity activity, FileChooserController fileChooserController) {
        activity.fileChooserDelegate = fileChooserController;
    }

    public static void injectCookieAction(WebBrowserActivity activity, CookieAction cookieAction) {
        activity.removeAllCookies = cookieAction;
    }
}
