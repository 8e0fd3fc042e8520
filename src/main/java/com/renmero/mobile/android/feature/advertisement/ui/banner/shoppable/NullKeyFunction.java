/*
 * Function1 whose invoke ignores its argument and always returns null, shared through one
 * Instance.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction Instance = new NullKeyFunction();

    @Override
    public final Void invoke(Object index) {
        return null;
    }
}
