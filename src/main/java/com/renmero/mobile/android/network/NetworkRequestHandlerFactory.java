/*
 * Static Dagger factory that returns the RequestIdInterceptor from
 * NetworkModule.provideNetworkService, built from the consent logger, the context configurer, the
 * current server's host and the consent manager. The host is taken from ServerSelector when this
 * runs, and a null result from the module makes checkNotNullFromProvides throw.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.network.ConsentLogger;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public abstract class NetworkRequestHandlerFactory implements dagger.internal.Provider {

    public static NetworkInterceptor provideNetworkRequestHandler(ConsentLogger consentLogger,
            ContextConfigurer contextConfigurer, ServerSelector serverSelector, ConsentManager consentManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideNetworkService(consentLogger, contextConfigurer, serverSelector,
                        consentManager));
    }
}
