/*
 * Supplies one HTTP header as a name and its value.
 */
package com.renmero.mobile.android.core.webservices.headers;

public interface HeaderProvider {

    String getHeaderName();

    String getHeaderValue();
}
