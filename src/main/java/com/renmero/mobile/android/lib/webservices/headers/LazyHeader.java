/*
 * Header with a fixed name whose value is recomputed by calling the stored function on every
 * getHeaderValue. It follows live state, and any side effect in that function, such as a counter
 * increment, repeats on each read.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import kotlin.jvm.functions.Function0;

public final class LazyHeader implements HeaderProvider {

    public final String headerName;
    public final Function0<String> valueProvider;

    public LazyHeader(String headerName, Function0<String> valueProvider) {
        this.headerName = headerName;
        this.valueProvider = valueProvider;
    }

    @Override // com.renmero.mobile.android.core.webservices.headers.HeaderProvider
    public String getHeaderName() {
        return this.headerName;
    }

    @Override // com.renmero.mobile.android.core.webservices.headers.HeaderProvider
    public String getHeaderValue() {
        return this.valueProvider.invoke();
    }
}
