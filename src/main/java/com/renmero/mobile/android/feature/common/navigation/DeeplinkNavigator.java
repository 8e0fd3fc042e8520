/*
 * Hands a deep link to the URI interceptor screen: onDeepLink asks the injected UriIntentFactory
 * for an intent carrying the URI, then starts it from the application context held since
 * construction.
 */
package com.renmero.mobile.android.feature.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.common.navigation.UriIntentFactory;
import com.renmero.mobile.android.lib.mmp.DeepLinkHandler;

import timber.log.Timber;

public final class DeeplinkNavigator implements DeepLinkHandler {

    @NonNull
    public final Context context;

    @NonNull
    public final UriIntentFactory uriIntentFactory;

    @javax.inject.Inject

    public DeeplinkNavigator(@NonNull @dagger.hilt.android.qualifiers.ApplicationContext Context context, @NonNull UriIntentFactory uriIntentFactory) {
        this.context = context;
        this.uriIntentFactory = uriIntentFactory;
    }

    @Override
    public void onDeepLink(@NonNull final Uri uri) {
        Context context = this.context;

        Timber.Forest.tag("Deeplinking").d("Navigating to URI Interceptor Activity with URI: " + uri);

        // Mask 4 leaves the comms message id at its default value
        Intent intent = UriIntentFactory.createIntent$default(uriIntentFactory, context, uri, null, 4, null);
        // Added after the factory has built the intent, so the factory's own flags stay set;
        // Android needs this flag to start an activity from a non-activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
