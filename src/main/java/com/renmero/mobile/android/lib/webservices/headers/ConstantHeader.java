/*
 * Header whose name and value are fixed at construction and returned unchanged on every read. A
 * value taken from live state, such as the current server host, therefore stays as it was when the
 * header was built.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

public final class ConstantHeader implements HeaderProvider {

    public final String headerName;

    public final String headerValue;

    public ConstantHeader(String headerName, String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    @Override // com.renmero.mobile.android.core.webservices.headers.HeaderProvider
    public String getHeaderName() {
        return this.headerName;
    }

    @Override // com.renmero.mobile.android.core.webservices.headers.HeaderProvider
    public String getHeaderValue() {
        return this.headerValue;
    }
}
