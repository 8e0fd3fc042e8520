/*
 * A single argument-free initialize call, with what it sets up left to implementations.
 */
package com.renmero.mobile.android.lib.common.startup.init;

public interface Initializer {
    void initialize();
}
