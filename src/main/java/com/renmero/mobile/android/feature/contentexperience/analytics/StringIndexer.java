/*
 * Contract that turns a string value into an int index.
 */
package com.renmero.mobile.android.feature.contentexperience.analytics;

public interface StringIndexer {

    int indexFor(String value);
}
