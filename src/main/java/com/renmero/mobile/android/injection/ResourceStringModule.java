/*
 * Hilt module that builds a JsonTransformer from the transformer_config string resource.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.JsonTransformer;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class ResourceStringModule {
    public static final ResourceStringModule INSTANCE;

    static {
        INSTANCE = new ResourceStringModule();
    }

    @dagger.Provides
    public final JsonTransformer provideResourceString(Resources resources) {
        // Throws Resources.NotFoundException if the id is missing; the raw string goes to
        // JsonTransformer as is.
        String value = resources.getString(ResourceIds.transformer_config);
        return new JsonTransformer(value);
    }
}
