/*
 * Static factory helper that returns the Context's ContentResolver through PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentResolverProvider implements Factory {
    public static ContentResolver provideContentResolver(Context context) {
        // Null is turned into a NullPointerException before the cast.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideContentResolver(context));
        return (ContentResolver)inject;
    }
}
