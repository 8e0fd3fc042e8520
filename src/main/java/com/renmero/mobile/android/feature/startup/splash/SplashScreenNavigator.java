/*
 * IntentFactory that builds an explicit Intent targeting SplashScreenActivity from any Context; it
 * is injectable and has no dependencies.
 */
package com.renmero.mobile.android.feature.startup.splash;

import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.lib.common.navigation.IntentFactory;
import javax.inject.Inject;

public final class SplashScreenNavigator implements IntentFactory {
    @Inject
    public SplashScreenNavigator() {
    }

    @Override
    public Intent createIntent(final Context context) {
        // No flags or extras are added.
        return new Intent(context, SplashScreenActivity.class);
    }
}
