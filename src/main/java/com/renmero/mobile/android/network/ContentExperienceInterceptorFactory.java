package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public abstract class ContentExperienceInterceptorFactory implements dagger.internal.f {

    /**
     * Delegates to NetworkModule. The user id header interceptor receives the consent manager
     * together with the local user data.
     */
    public static okhttp3.e0 provideContentExperienceInterceptor(LocalUserDataSource localUserDataSource,
            ConsentManager consentManager) {
        return (okhttp3.e0) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideContentExperienceInterceptor(localUserDataSource, consentManager));
    }
}
