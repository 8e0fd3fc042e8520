/*
 * Declares a handler that takes an Intent and a Context.
 */
package com.renmero.mobile.android.lib.mmp;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

	void handleIntent(Intent intent, Context context);
}
