/*
 * Maps one String to another, and declares no rule for null input.
 */
package com.renmero.mobile.android.lib.common.network;

public interface StringTransformer {
    String transform(String value);
}
