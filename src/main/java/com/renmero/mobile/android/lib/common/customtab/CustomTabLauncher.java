package com.renmero.mobile.android.lib.common.customtab;

import androidx.browser.customtabs.d;

import kotlin.coroutines.Continuation;

public interface CustomTabLauncher {

	d createIntentBuilder();

	/**
	 * Suspends until the URL has been handed off.
	 */
	Object openUrl(String url, Continuation continuation);
}
