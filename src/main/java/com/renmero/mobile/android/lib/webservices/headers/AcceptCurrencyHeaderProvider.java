/*
 * Static provider that builds the Accept-Currency header from WebServiceHeaders. It passes the
 * header through Dagger's checkNotNullFromProvides, which throws a NullPointerException if the
 * module method returned null.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.joda.money.CurrencyUnit;

public abstract class AcceptCurrencyHeaderProvider implements Provider {
    public static HeaderProvider provide(CurrencyUnit currencyUnit) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.acceptCurrencyHeader(currencyUnit));
    }
}
