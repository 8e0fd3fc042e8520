/*
 * Builds an Android Intent for the basket screen from a Context and the screen arguments.
 */
package com.renmero.mobile.android.lib.basket.domain.navigation;

import android.content.Context;
import android.content.Intent;

public interface BasketIntentFactory {
    Intent createIntent(Context context, BasketScreenArgs args);
}
