/*
 * Returns its argument unchanged through the single shared INSTANCE and holds no state.
 */
package com.renmero.mobile.android.core.util.archcomponents;

public final class Identity {
    public static final Identity INSTANCE = new Identity();

    public final Object identity(Object obj) {
        return obj;
    }
}
