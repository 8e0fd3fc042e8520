package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

import org.joda.money.d;

public abstract class AcceptCurrencyHeaderProvider implements f {
    /**
     * The currency is read once, here; a null value throws during this call.
     */
    public static HeaderProvider provide(d currencyUnit) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.acceptCurrencyHeader(currencyUnit));
    }
}
