/*
 * Provides the application id, a cipher built from two functions, and the server environment
 * provider. That provider reads its configuration from a raw resource, using Gson, the id and the
 * cipher.
 */
package com.renmero.mobile.android.injection

import android.content.res.Resources
import com.google.gson.Gson
import com.renmero.mobile.android.core.common.datamodel.ApplicationId
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironmentProvider
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironmentProviderImpl
import com.renmero.mobile.android.lib.webservices.utils.CustomCipher
import com.renmero.mobile.android.lib.webservices.utils.decoder
import com.renmero.mobile.android.lib.webservices.utils.encoder
import com.ocadoretail.mobile.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ServerEnvironmentModule {

    /**
     * A fixed literal, not read from the build, so it stays the same across build variants.
     */
    @Provides
    fun provideApplicationId(): ApplicationId = ApplicationId("com.ocadoretail.mobile.android")

    @Provides
    fun provideConfigServerEnvironmentProvider(
        resources: Resources,
        gson: Gson,
        applicationId: ApplicationId,
        cipher: CustomCipher
    ): ConfigServerEnvironmentProvider {
        // openRawResource runs on each provision, so every provider gets its own freshly opened
        // stream over R.raw.servers.
        return ConfigServerEnvironmentProviderImpl(
            resources.openRawResource(R.raw.servers),
            gson,
            applicationId,
            cipher
        )
    }

    @Provides
    fun provideCustomCipher(): CustomCipher {
        // The encoder reference goes first and the decoder second.
        return CustomCipher(::encoder, ::decoder)
    }
}
