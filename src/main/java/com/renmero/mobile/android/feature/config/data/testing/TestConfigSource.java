/*
 * Supplies a fixed override map holding exactly one entry: the schema's test property key mapped
 * to a string read from resources when the object is constructed.
 */
package com.renmero.mobile.android.feature.config.data.testing;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.config.schema.ConfigSchema;

import java.util.Map;

import javax.inject.Inject;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class TestConfigSource {

    public final Resources resources;
    public final Map<String, String> overrides;

    @Inject
    public TestConfigSource(Resources resources) {
        this.resources = resources;
        this.overrides = MapsKt.mapOf(TuplesKt.to(ConfigSchema.Companion.getTestProperty().getKey(),
                resources.getString(ResourceIds.testConfigValue)));
    }

    /**
     * Returns null for any id other than the test property key, since that key is the map's only
     * entry.
     */
    public String getOverride(String id) {
        return this.overrides.get(id);
    }
}
