/*
 * Single-method action, invoke, with no arguments and no result.
 */
package com.renmero.mobile.android.core.common.cookie;

public interface CookieAction {
    void invoke();
}
