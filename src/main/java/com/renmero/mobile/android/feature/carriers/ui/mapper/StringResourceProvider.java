/*
 * Each getter reads its string from the Resources given at construction on every call; nothing is
 * cached between calls.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;

public final class StringResourceProvider {

    public final Resources resources;

    public StringResourceProvider(Resources resources) {
        this.resources = resources;
    }

    public final String getSubtitle() {
        return this.resources.getString(ResourceIds.carriersSubtitle);
    }

    public final String getTitle() {
        return this.resources.getString(ResourceIds.carriersTitle);
    }
}
