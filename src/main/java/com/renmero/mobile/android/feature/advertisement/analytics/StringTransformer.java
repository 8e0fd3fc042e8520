/*
 * A single-method contract that maps one string to another.
 */
package com.renmero.mobile.android.feature.advertisement.analytics;

public interface StringTransformer {
    String transform(String str);
}
