/*
 * Turns a URL string into one UrlValidationResult case.
 */
package com.renmero.mobile.android.feature.storeselector.domain.urlvalidator;

public interface UrlParser {
    UrlValidationResult parse(String url);
}
