/*
 * Builds deep-link URIs from the scheme and host stored in string resources. It also tells whether
 * a URL points at the app's own host. All values are read from the application context on every
 * call.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer;

import android.content.Context;
import android.net.Uri;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.text.StringsKt;

public final class DeepLinkBuilder {
    public final Context context;

    @javax.inject.Inject
    public DeepLinkBuilder(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }

    public final Uri buildUri(String path) {
        String string = this.context.getString(ResourceIds.deepLinkScheme);
        String string2 = this.context.getString(ResourceIds.deepLinkHost);
        // With an empty path nothing is appended; otherwise a missing leading slash is added. For
        // example, "orders" becomes "/orders", giving scheme + "://" + host + "/orders", while
        // "/orders" is used unchanged.
        if (path.length() == 0) {
            path = "";
        } else if (!StringsKt.startsWith(path, "/", false)) {
            path = "/" + path;
        }
        return Uri.parse(string + "://" + string2 + path);
    }

    public final String getHost() {
        return this.context.getString(ResourceIds.ownHost);
    }

    /**
     * A URL with no host, such as a relative path, gives false.
     */
    public final boolean isOwnHost(String url) {
        Uri parse = Uri.parse(url);
        String host2 = parse.getHost();
        if (host2 == null) {
            return false;
        }
        // The comparison ignores case, so "Example.COM" and "example.com" match.
        return StringsKt.equals(host2, getHost(), true);
    }
}
