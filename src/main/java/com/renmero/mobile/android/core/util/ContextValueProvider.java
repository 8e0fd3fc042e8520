/*
 * Contract for computing an int from an Android Context.
 */
package com.renmero.mobile.android.core.util;

import android.content.Context;

public interface ContextValueProvider {
    int resolveValue(Context context);
}
