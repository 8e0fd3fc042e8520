/*
 * Builds the VIEW intent that routes a URI to UriInterceptorActivity, with the URI as its data and
 * a message id extra that may be null.
 */
package com.renmero.mobile.android.feature.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity;
import com.renmero.mobile.android.lib.common.navigation.UriIntentFactory;
import javax.inject.Inject;

public final class UriInterceptorIntentFactory implements UriIntentFactory {
    @Inject
    public UriInterceptorIntentFactory() {
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable Uri uri, @Nullable String commsMessageId) {
        return new Intent(context, UriInterceptorActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .setData(uri)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("commsMessageId", commsMessageId);
    }
}
