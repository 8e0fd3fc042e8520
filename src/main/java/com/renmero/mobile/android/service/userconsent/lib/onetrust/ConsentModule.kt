package com.renmero.mobile.android.service.userconsent.lib.onetrust

import com.renmero.mobile.android.service.userconsent.api.UserConsent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the UserConsent interface to the singleton OneTrust implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConsentModule {
    @Provides
    fun provideUserConsent(oneTrustUserConsent: OneTrustUserConsent): UserConsent = oneTrustUserConsent
}
