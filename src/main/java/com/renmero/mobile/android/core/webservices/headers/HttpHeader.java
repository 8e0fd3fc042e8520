package com.renmero.mobile.android.core.webservices.headers;

/**
 * One HTTP header that the web service client adds to its requests, by name and value.
 */
public interface HttpHeader extends HeaderProvider {
}
