/*
 * Provides the headless consent SDK built on the application context, and exposes
 * ConsentManagerOneTrust under the ConsentManager type.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object OneTrustModule {
    /**
     * Unscoped, so each injection point gets a new SDK object; the singleton OneTrustUserConsent
     * keeps the one it received.
     */
    @Provides
    fun provideOneTrustSdk(@ApplicationContext context: Context): OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)

    @Provides
    fun provideConsentManager(
        consentManager: com.renmero.mobile.android.feature.onetrust.onetrust.ui.ConsentManagerOneTrust,
    ): com.renmero.mobile.android.lib.userconsent.ConsentManager = consentManager
}
