package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.JsonTransformer;

/**
 * Stateless singleton module that builds a transformer from a bundled resource.
 */
public final class ResourceStringModule {
    public static final ResourceStringModule INSTANCE;

    static {
        INSTANCE = new ResourceStringModule();
    }

    public final JsonTransformer provideResourceString(Resources resources) {
        // Read on every call, so the transformer follows the current resource configuration.
        String value = resources.getString(ResourceIds.transformer_config);
        return new JsonTransformer(value);
    }
}
