/*
 * Creates a Custom Tabs intent and opens a URL as a coroutine call taking a Continuation.
 */
package com.renmero.mobile.android.lib.common.customtab;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.coroutines.Continuation;

public interface CustomTabLauncher {

	CustomTabsIntent createIntentBuilder();

	Object openUrl(String url, Continuation continuation);
}
