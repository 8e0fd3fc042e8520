/*
 * Callback with no arguments, run through invoke, that returns nothing.
 */
package com.renmero.mobile.android.lib.cutoff;

public interface CutoffCallback {
    void invoke();
}
