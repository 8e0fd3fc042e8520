package com.renmero.mobile.android.feature.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

public final class MainActivityNavigator implements MainNavigator {

    // MainActivity is addressed by its class name (it is final, so the name is the class).
    private static final String MAIN_ACTIVITY = "com.renmero.mobile.android.feature.main.ui.MainActivity";

    @NonNull
    @Override
    public Intent createMainIntent(@NonNull Context context) {
        // Plain explicit intent with no flags or extras; callers add any they need.
        return new Intent().setClassName(context, MAIN_ACTIVITY);
    }

    @Override
    public void navigateToMain(@NonNull Activity activity, int requestCode, @NonNull Bundle deepLinkExtras, boolean openInCollectionMode) {
        // As MainActivity.start: with CLEAR_TOP and SINGLE_TOP, an existing instance has the activities above it
        // finished and receives the intent in onNewIntent instead of being recreated.
        activity.startActivity(createMainIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("argNavResId", requestCode)
                .putExtra("argNavArgs", deepLinkExtras)
                .putExtra("argClearCheckoutPath", openInCollectionMode));
    }

    @Override
    public boolean isMainAvailable(@NonNull Activity activity) {
        // True for MainActivity, false for any other activity.
        return MAIN_ACTIVITY.equals(activity.getClass().getName());
    }
}
