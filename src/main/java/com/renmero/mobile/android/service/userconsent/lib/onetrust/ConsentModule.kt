/*
 * Each @Provides function returns its parameter unchanged, so Hilt builds the concrete class and
 * exposes that same object under the interface type.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust

import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStoreImpl
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the UserConsent interface to the singleton OneTrust implementation, and the consent strings' store.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConsentModule {
    @Provides
    fun provideUserConsent(oneTrustUserConsent: OneTrustUserConsent): UserConsent = oneTrustUserConsent

    @Provides
    fun provideConsentedPreferencesStore(store: ConsentedPreferencesStoreImpl): ConsentedPreferencesStore = store
}
