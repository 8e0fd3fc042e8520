package com.renmero.mobile.android.feature.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.feature.main.ui.MainActivity;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

public final class MainActivityNavigator implements MainNavigator {

    @NonNull
    @Override
    public Intent createMainIntent(@NonNull Context context) {
        // Plain explicit intent with no flags or extras; callers add any they need.
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void navigateToMain(@NonNull Activity activity, int requestCode, @NonNull Bundle deepLinkExtras, boolean openInCollectionMode) {
        MainActivity.Companion.start(activity, requestCode, deepLinkExtras, openInCollectionMode);
    }

    @Override
    public boolean isMainAvailable(@NonNull Activity activity) {
        // True for MainActivity and its subclasses, false for any other activity.
        return activity instanceof MainActivity;
    }
}
