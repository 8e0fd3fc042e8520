/*
 * Hilt singleton module that wires up the server-environment source. A fixed DataModel and a
 * TokenDecryptor built from the encoder and decoder functions are passed, with Json, into
 * ServerEnvironmentsParser, which reads a raw resource.
 */
package com.renmero.mobile.android.injection

import android.content.res.Resources
import com.renmero.mobile.android.AppLayoutResources
import com.renmero.mobile.android.core.common.datamodel.DataModel
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsParser
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import com.renmero.mobile.android.lib.webservices.utils.TokenDecryptor
import com.renmero.mobile.android.lib.webservices.utils.decoder
import com.renmero.mobile.android.lib.webservices.utils.encoder
import kotlinx.serialization.json.Json

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
internal object WebServicesModule {

    @dagger.Provides
    fun provideAppInfo(): DataModel {
        // The identifier is a constant, so every DataModel this provider produces has the same
        // value.
        return DataModel("com.ocadoretail.mobile.android")
    }

    @dagger.Provides
    fun provideWebServer(
        resources: Resources,
        json: Json,
        appInfo: DataModel,
        tokenDecoder: TokenDecryptor,
    ): ServerEnvironmentsSource {
        return ServerEnvironmentsParser(
            resources.openRawResource(AppLayoutResources.layoutResId),
            json,
            appInfo,
            tokenDecoder,
        )
    }

    @dagger.Provides
    fun provideCodec(): TokenDecryptor {
        return TokenDecryptor(
            encoder = ::encoder,
            decoder = ::decoder,
        )
    }
}
