/*
 * Route for opening a deep link. It bundles the Uri, a raw parameter map and the Activity to act
 * from, and it reports DeepLinkDestination.INSTANCE as its target.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import android.app.Activity;
import android.net.Uri;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;

import java.util.Map;

public final class DeepLinkNavigationParams implements Route {
    public final Activity activity;
    public final Map parameters;
    public final Uri uri;

    /**
     * Arguments come in the order uri, parameters, activity. The map reference is stored as
     * passed, so any later change the caller makes to it shows through getParameters.
     */
    public DeepLinkNavigationParams(Uri uri, Map parameters, Activity activity) {
        this.uri = uri;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public Destination getDestination() {
        return DeepLinkDestination.INSTANCE;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Map getParameters() {
        return this.parameters;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
