/*
 * Classifies a URL against two injected patterns, checking the store pattern before the region
 * one, and returns an OspResult with an extracted id, a NoOspResult carrying the whole URL, or
 * EmptyResult.
 */
package com.renmero.mobile.android.feature.storeselector.domain.urlvalidator;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexUrlParser implements UrlParser {
    public final Regex regionUrlRegex;
    public final Regex storeUrlRegex;

    @javax.inject.Inject
    public RegexUrlParser(@javax.inject.Named("ospRegex") String storeUrlPattern, @javax.inject.Named("nonOspRegex") String regionUrlPattern) {
        this.storeUrlRegex = new Regex(storeUrlPattern);
        this.regionUrlRegex = new Regex(regionUrlPattern);
    }

    @Override
    public UrlValidationResult parse(String url) {
        // matches needs the whole string to fit, so find on the same URL cannot return null here.
        if (this.storeUrlRegex.matches(url)) {
            MatchResult match = this.storeUrlRegex.find(url, 0);
            // Third capture group holds the store identifier
            return new UrlValidationResult.OspResult(match.getGroupValues().get(3));
        } else if (this.regionUrlRegex.matches(url)) {
            return new UrlValidationResult.NoOspResult(url);
        } else {
            return UrlValidationResult.EmptyResult.INSTANCE;
        }
    }
}
