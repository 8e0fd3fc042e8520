/*
 * Supplies the current server's banner id under the key bannerId, or null when that id is blank.
 */
package com.renmero.mobile.android.feature.analytics.reporters.web.decorator;

import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.analytics.reporters.web.WebParameter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerIdParameter implements WebParameter {

    @NotNull
    public final String key = "bannerId";
    @NotNull
    public final ServerSelector session;

    @NotNull
    @Override
    public String getKey() {
        return key;
    }

    @Nullable
    @Override
    public String getValue() {
        // The server is read on every call, not cached at construction, so the value follows any
        // change of server.
        String id = session.getCurrentServer().getBannerId();
        // The id is returned only when StringsKt.isBlank is false for it; otherwise the value is null.
        if (!StringsKt.isBlank(id)) {
            return id;
        }
        return null;
    }

    public BannerIdParameter(@NotNull ServerSelector session) {
        this.session = session;
    }


}
