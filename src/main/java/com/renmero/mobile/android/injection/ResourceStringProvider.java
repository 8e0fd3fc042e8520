/*
 * Static factory helper that builds the JsonTransformer through ResourceStringModule from the
 * given Resources.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.renmero.mobile.android.core.util.JsonTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResourceStringProvider implements Factory {
    public static JsonTransformer provideResourceString(Resources resources) {
        // Each call constructs a new JsonTransformer; a null result throws NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(ResourceStringModule.INSTANCE.provideResourceString(resources));
        return (JsonTransformer)inject;
    }
}
