package com.renmero.mobile.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class IntentResolver {
    public static final int MAX_RESULTS = 8;
    public final Context context;

    @javax.inject.Inject
    public IntentResolver(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * You can use this method to check whether there is any app in the system for handling the intent
     *
     * @param intent Intent to resolve.
     * @return True if there is an activity to handle the intent, false otherwise.
     */
    public final boolean hasActivityFor(Intent intent) {
        // Platform package visibility rules can leave handlers out of this list, and such handlers
        // count as none.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }
}
