/*
 * Static provider that returns UserModule's mapper and throws if the provide method gives null.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.network.mapper.ProviderIdMapper;

public abstract class MapperBinding implements dagger.internal.Provider {
    public static ProviderIdMapper bindMapper() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideMapper());
    }
}
