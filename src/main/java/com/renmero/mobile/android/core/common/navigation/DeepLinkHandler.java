/*
 * Defines how a deep link URI is handled for an activity, given a map of string parameters.
 */
package com.renmero.mobile.android.core.common.navigation;

import android.app.Activity;
import android.net.Uri;

import java.util.Map;

public interface DeepLinkHandler {
    boolean handleDeepLink(Activity activity, Uri uri, Map<String, String> map);
}
