/*
 * Builds an Intent from a supplied Context, leaving the target and extras to implementations.
 */
package com.renmero.mobile.android.lib.common.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(Context context);
}
