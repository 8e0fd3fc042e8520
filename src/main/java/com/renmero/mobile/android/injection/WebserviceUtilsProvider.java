/*
 * Static factory helper that supplies the TokenDecryptor by calling
 * WebServicesModule.provideCodec.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.lib.webservices.utils.TokenDecryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebserviceUtilsProvider implements Factory {
    public static TokenDecryptor provideWebserviceUtils() {
        // A null codec is rejected with NullPointerException before the cast.
        Object inject = Preconditions.checkNotNullFromProvides(WebServicesModule.INSTANCE.provideCodec());
        return (TokenDecryptor)inject;
    }
}
