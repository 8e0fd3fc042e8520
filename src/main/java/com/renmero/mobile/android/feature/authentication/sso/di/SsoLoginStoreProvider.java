/*
 * Static provider that turns a Context into LoginDataSource through SsoContextModule, throwing if
 * the result is null; the cast inside fails for contexts lacking the interface.
 */
package com.renmero.mobile.android.feature.authentication.sso.di;

import android.content.Context;

import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SsoLoginStoreProvider implements Factory {

    public static LoginDataSource provideLoginStore(Context context) {
        return Preconditions.checkNotNullFromProvides(SsoContextModule.INSTANCE.provideLoginStore(context));
    }
}
