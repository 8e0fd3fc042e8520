/*
 * Static Dagger factory for the FeatureFlagsInterceptor, which NetworkModule builds from the flags
 * repository and the build info.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

public abstract class FeatureFlagsInterceptorFactory implements dagger.internal.Provider {

    /**
     * Delegates to NetworkModule.provideFeatureFlagsInterceptor and casts the result to
     * okhttp3.Interceptor.
     */
    public static okhttp3.Interceptor provideFeatureFlagsInterceptor(FeatureFlagsRepository featureFlagsRepository,
            AppBuildInfo appBuildInfo) {
        // checkNotNullFromProvides turns a null from the module into an immediate exception
        // instead of a null set entry.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideFeatureFlagsInterceptor(featureFlagsRepository, appBuildInfo));
    }
}
