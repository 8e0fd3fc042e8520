/*
 * Declares a single-method supplier whose invoke call returns a String.
 */
package com.renmero.mobile.android.lib.shopinshop.ui.action;

public interface ActionTextProvider {
    String invoke();
}
