/*
 * Dagger factory for a CustomCipher that needs no inputs. get() defers to the static method, which
 * returns ServerEnvironmentModule.INSTANCE.provideCustomCipher() through Preconditions.d; the
 * stateless factory itself is shared through InstanceHolder.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.lib.webservices.utils.CustomCipher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerEnvironmentModule_ProvideCustomCipherFactory implements Factory<CustomCipher> {
    @Override
    public CustomCipher get() {
        return provideCustomCipher();
    }

    // Calls the module on every invocation; any sharing of the cipher depends on the module or on
    // scoping elsewhere.
    public static CustomCipher provideCustomCipher() {
        return Preconditions.d(ServerEnvironmentModule.INSTANCE.provideCustomCipher());
    }

    // INSTANCE is created lazily when this nested class is first touched, and only once.
    public static final class InstanceHolder {
        public static final ServerEnvironmentModule_ProvideCustomCipherFactory INSTANCE = new ServerEnvironmentModule_ProvideCustomCipherFactory();
    }
}
