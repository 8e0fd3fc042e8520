/*
 * Static setters that write a locale provider and a toolbar binder directly into a BaseActivity's
 * fields, so the activity sees these values only after the matching setter has been called.
 */
package com.renmero.mobile.android.core.common.activity;

import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.locale.LocaleProvider;

public abstract class ActivityFieldInjector {
    public static void setLocale(BaseActivity activity, LocaleProvider localeProvider) {
        activity.localeProvider = localeProvider;
    }

    public static void setToolbarConfig(BaseActivity activity, ToolbarWithActionBinder toolbarWithActionBinder) {
        activity.toolbarBinder = toolbarWithActionBinder;
    }
}
