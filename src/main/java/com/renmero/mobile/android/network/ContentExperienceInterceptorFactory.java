/*
 * Static Dagger factory that asks NetworkModule for a UserIdHeaderInterceptor built from the local
 * user data source and the consent manager, and throws through checkNotNullFromProvides if the
 * module returns null.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public abstract class ContentExperienceInterceptorFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideContentExperienceInterceptor(LocalUserDataSource localUserDataSource,
            ConsentManager consentManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideContentExperienceInterceptor(localUserDataSource, consentManager));
    }
}
