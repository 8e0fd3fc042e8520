/*
 * Dagger factory that builds a ConfigServerEnvironmentProvider from Resources, a Gson instance, an
 * ApplicationId and a CustomCipher. get() resolves all four from its provider fields, and the
 * static method passes them in that order to
 * ServerEnvironmentModule.INSTANCE.provideConfigServerEnvironmentProvider, returning the result
 * through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.renmero.mobile.android.core.common.datamodel.ApplicationId;
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironmentProvider;
import com.renmero.mobile.android.lib.webservices.utils.CustomCipher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerEnvironmentModule_ProvideConfigServerEnvironmentProviderFactory implements Factory<ConfigServerEnvironmentProvider> {
    // This field and the three below must all be assigned before get(); any one left null makes
    // get() throw NullPointerException.
    public Provider<Resources> resourcesProvider;

    public Provider<Gson> gsonProvider;

    public Provider<ApplicationId> applicationIdProvider;

    public Provider<CustomCipher> customCipherProvider;

    // The parameter order must match the module method: resources, gson, applicationId,
    // customCipher.
    public static ConfigServerEnvironmentProvider provideConfigServerEnvironmentProvider(Resources resources,
        Gson gson, ApplicationId applicationId, CustomCipher customCipher) {
        return Preconditions.d(ServerEnvironmentModule.INSTANCE.provideConfigServerEnvironmentProvider(resources, gson, applicationId, customCipher));
    }

    @Override
    public ConfigServerEnvironmentProvider get() {
        // Providers are queried left to right: resources first, then gson, applicationId and
        // customCipher. For example, if gsonProvider throws, applicationIdProvider and
        // customCipherProvider are never called.
        return provideConfigServerEnvironmentProvider(resourcesProvider.get(), gsonProvider.get(), applicationIdProvider.get(), customCipherProvider.get());
    }
}
