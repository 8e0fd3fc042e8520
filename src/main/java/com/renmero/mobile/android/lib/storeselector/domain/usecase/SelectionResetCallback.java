/*
 * Parameterless callback contract with a single invoke() method.
 */
package com.renmero.mobile.android.lib.storeselector.domain.usecase;

public interface SelectionResetCallback {
    void invoke();
}
