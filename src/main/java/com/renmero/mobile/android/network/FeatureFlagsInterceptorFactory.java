package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

public abstract class FeatureFlagsInterceptorFactory implements dagger.internal.f {

    /**
     * Delegates to NetworkModule.provideFeatureFlagsInterceptor and casts the result to
     * okhttp3.e0.
     */
    public static okhttp3.e0 provideFeatureFlagsInterceptor(FeatureFlagsRepository featureFlagsRepository,
            AppBuildInfo appBuildInfo) {
        return (okhttp3.e0) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideFeatureFlagsInterceptor(featureFlagsRepository, appBuildInfo));
    }
}
