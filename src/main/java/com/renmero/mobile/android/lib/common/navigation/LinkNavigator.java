/*
 * A single operation that takes a Context, a URL string and an external flag to open a link.
 */
package com.renmero.mobile.android.lib.common.navigation;

import android.content.Context;

public interface LinkNavigator {
    void openLink(Context context, String url, boolean external);
}
