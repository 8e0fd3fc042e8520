/*
 * Implements StringIndexer by passing each value to one HitCounter that the instance keeps for its
 * lifetime, and returns that counter's int result.
 */
package com.renmero.mobile.android.feature.contentexperience.analytics;

import javax.inject.Inject;

public final class DefaultStringIndexer implements StringIndexer {

    public final HitCounter hasher = new HitCounter();

    @Inject
    public DefaultStringIndexer() {
    }

    @Override
    public int indexFor(String value) {
        return hasher.increment(value);
    }
}
