/*
 * Static factory helper that builds the ServerEnvironmentsSource from Resources, a Json parser,
 * the DataModel and a TokenDecryptor, through WebServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.DataModel;
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource;
import com.renmero.mobile.android.lib.webservices.utils.TokenDecryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebServerProvider implements Factory {
    public static ServerEnvironmentsSource provideWebServer(Resources resources, kotlinx.serialization.json.Json jsonParser, DataModel dataModel, TokenDecryptor codec) {
        // All four inputs are passed straight through; the helper adds only the null check and the
        // cast.
        Object inject = Preconditions.checkNotNullFromProvides(WebServicesModule.INSTANCE.provideWebServer(resources, jsonParser, dataModel, codec));
        return (ServerEnvironmentsSource)inject;
    }
}
