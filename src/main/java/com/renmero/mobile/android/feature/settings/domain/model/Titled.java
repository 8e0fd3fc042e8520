/*
 * Contract for any model that reports a display title string.
 */
package com.renmero.mobile.android.feature.settings.domain.model;

public interface Titled {
    String getTitle();
}
