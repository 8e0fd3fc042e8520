/*
 * Experiment keyed by a string, mapping variant names to enum values.
 */
package com.renmero.mobile.android.core.experiment;

public interface Experiment {

    String getKey();

    Enum parse(String variant);

    Enum getVariant();
}
